/*
 * Shows the hunt list to visitors who are not logged in, loading pages through
 * TodayRecommendPresenter. The first load fires from the Baidu location callback for page 1.
 * showPage moves on to the next page, and showPageWithMore builds each request from the current
 * page and coordinates. Results arrive in appendUserList and errors in showToast, and both end the
 * pull-to-refresh state. Most user actions, such as liking, opening a user, the criteria and the
 * right title button, only show the register dialog.
 */
package com.mt.marryyou.module.main.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.main.presenter.TodayRecommendPresenter;
import com.mt.marryyou.module.main.view.HuntListView;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.mt.marryyou.module.register.filter.SearchCondition;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorHuntFragment extends BaseHuntFragment implements HuntListView {
    /**
     * Counts showPage calls; showPage decides which counts load.
     */
    private int retryCount;// 登录重试，3次
    private BDLocationListener locationListener;
    /**
     * -1 means there is no fix. The coordinates are sent only when both differ from -1.
     */
    private double latitude = -1;
    private double longitude = -1;
    private LocationClient locationClient = null;
    @Override
    public MvpPresenter createPresenter() {
        return createHuntPresenter();
    }

    public static VisitorHuntFragment newInstance() {
        return new VisitorHuntFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the tip and the floating button and shows both title-bar buttons. The left button
        // opens the activity list in onViewClick.
        tvTip.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setImageResource(R.drawable.mu_huodong_normal_icon);
        tvRight.setVisibility(View.VISIBLE);
        updateCriteriaIcon(true);
        // Each location result starts a page-1 load, so the list fills once the client reports.
        locationListener = new VisitorLocationListener();
        //声明LocationClient类
        locationClient = new LocationClient(getActivity().getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        contentView.setOnRefreshListener(new VisitorHuntRefreshListener(VisitorHuntFragment.this));
        contentView.setOnScrollListener(scrollListener);
    }

    @OnClick({R.id.errorView, R.id.tv_right, R.id.tv_left, R.id.tv_op})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.errorView:
                // Retry reloads page 1.
                showPageWithMore(1, false);
                break;
            case R.id.tv_right:
                showRegisterDialog();
                break;
            case R.id.tv_left:
                AccountHelper.ActivityEvents.trackActivityEntryClick(getActivity());
                ActivityLauncher.startHuoDongList(getActivity());
                // Clears the left button's activated state once the activity list has been opened.
                tvLeft.setActivated(false);
                break;
            case R.id.tv_op:
                ActivityLauncher.startExplore(getActivity());
                break;
        }
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void setPayEnabled(boolean payEnabled) {
        showLoading();
    }

    @Override
    public void appendUserList(List userInfos) {
        loading = false;
        // A null list adds nothing. An empty list means there is no more data and shows a toast. A
        // non-empty list is filtered by the saved view_online_status preference before it is
        // added.
        if (userInfos != null) {
            if (userInfos.isEmpty()) {
                ToastUtils.showToast(getActivity(), "没有更多数据了！");
            } else {
                String onlineStatus = getPreferenceString("view_online_status");
                adapter.setOnlineFilter(onlineStatus);
                adapter.addAll(userInfos);
            }
        }
        // Runs on every outcome, so the pull gesture always ends.
        contentView.onRefreshComplete();
    }

    @Override
    public void showHuoDongList(ArrayList listItems) {
    }

    @Override
    public void showPageWithMore(int page, boolean append) {
        // Stores page where buildHuntRequest reads it, and passes loading on as the presenter's
        // second argument.
        this.page = page;
        ((TodayRecommendPresenter) presenter).loadRecommend(buildHuntRequest(), loading);
    }

    @Override
    public void showToast(String content) {
        hideLoading();
        loading = false;
        contentView.onRefreshComplete();
        // The exact message "3291" opens the register dialog instead of a toast; any other text is
        // shown as it is.
        if ("3291".equals(content)) {
            showRegisterDialog();
        } else {
            ToastUtils.showToast(getActivity(), content);
        }
    }

    private SearchCondition buildHuntRequest() {
        // Visitor data travels in SearchCondition fields: keyword carries the visitor token,
        // region the saved gender or "0", start and end date the coordinates, minAge the page, and
        // maxAge is fixed at 10. For example, page 2 with a fix at 31.2, 121.5 gives minAge 2,
        // startDate "31.2" and endDate "121.5".
        SearchCondition criteria = new SearchCondition();
        criteria.setKeyword("i-am-visitor");
        String gender = getPreferenceString("visitor_gender");
        criteria.setRegion(TextUtils.isEmpty(gender) ? "0" : gender);
        if (latitude != -1 && longitude != -1) {
            criteria.setStartDate("" + latitude);
            criteria.setEndDate("" + longitude);
        }
        criteria.setMinAge(page);
        criteria.setMaxAge(10);
        return criteria;
    }

    @Override
    public void showPage(int page) {
        // Calls 1, 3 and 5 show the register dialog and post VisitorHuntRefreshTask without
        // loading. Calls 2 and 4, and every call from 6 on, advance page and load with loading
        // set.
        retryCount++;
        if (retryCount == 1 || retryCount == 3 || retryCount == 5) {
            showRegisterDialog();
            MainThreadExecutor.getInstance().execute(new VisitorHuntRefreshTask(VisitorHuntFragment.this));
            return;
        }
        this.page++;
        loading = true;
        showPageWithMore(this.page, false);
    }

    @Override
    public void showCriteria(HuntCriteria condition) {
        showRegisterDialog();
    }

    @Override
    public void showTextHolder(TextHolder textHolder) {
    }

    @Override
    public void showSetupHello(SetupHelloResponse helloResponse) {
    }

    @Override
    public void showUserHolder(UserInfoHolder userInfoHolder) {
        showRegisterDialog();
    }

    @Override
    public void showEmptyHolder(EmptyHolderF emptyHolderF) {
    }

    public TodayRecommendPresenter createHuntPresenter() {
        return new TodayRecommendPresenter();
    }

    @Override
    public void onLikeClick(UserInfo user) {
        showRegisterDialog();
    }

    /**
     * 实现实位回调监听
     */
    private class VisitorLocationListener implements BDLocationListener {
        private static final String LOG_TAG = "MyLocationListener";

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.error(LOG_TAG, "LocType" + location.getLocType());
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LogUtils.error(LOG_TAG, "Latitude" + location.getLatitude());
                //获取纬度信息
                LogUtils.error(LOG_TAG, "Longitude" + location.getLongitude());
                //获取经度信息
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                LogUtils.error(LOG_TAG, "定位失败");
            }
            // Every callback reloads page 1, whether or not the fix succeeded.
            showPageWithMore(1, true);
        }

    }

    @Override
    public void onDestroy() {
        // Expects onViewCreated to have run, because that is where locationClient is created.
        super.onDestroy();
        //退出时销毁定位
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        locationListener = null;
        locationClient = null;
    }
}
