/*
 * Shows the explore list of prefectures from ExplorePresenter behind a dark loading overlay.
 * onViewCreated builds the adapter, hooks up pull-to-refresh and item clicks, then calls
 * loadExplore, which sends a KeywordBean with a token, the app version and a gender. The answers
 * land in showExplore or showToast, and both collapse the pull-down view and hide the overlay. The
 * list reloads when the fragment is shown again after being hidden with an empty list. Tapping an
 * item opens a prefecture for members and a register dialog for visitors.
 */
package com.mt.marryyou.module.main.view.impl;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.module.main.adapter.PrefectureAdapter;
import com.mt.marryyou.module.main.presenter.ExplorePresenter;
import com.mt.marryyou.module.main.form.KeywordBean;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.module.main.view.ExploreView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.ZoneEvents;
import com.mt.marryyou.widget.DropDownRefreshView;

public class MainExploreFragment extends BaseToolbarMvpFragment implements AdapterView.OnItemClickListener, ExploreView {
    private static final String TAG = "MainExploreFragment";
    /**
     * True from onViewCreated until the fragment is first hidden; onHiddenChanged reads it to skip
     * a reload on the first show.
     */
    private boolean isActive;

    @Bind(R.id.contentView)
    DropDownRefreshView mContentView;
    PrefectureAdapter adapter;
    private boolean isLoading;

    @Bind(R.id.loading_view_container)
    View loading_view_container;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
        // An error message also ends any pull-down refresh and removes the overlay, so the screen
        // is not left blocked after a failed load.
        mContentView.collapse();
        hideExploreLoading();
    }

    @Override
    public void showExploreLoading() {
        if (!isLoading) {
            loading_view_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_explore;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isActive = true;
        adapter = new PrefectureAdapter(getActivity(), R.layout.explore_item);
        mContentView.setAdapter(adapter);
        mContentView.setOnRefreshListener(new MainExploreRefreshListener(this));
        mContentView.getListView().setOnItemClickListener(this);
        initLoadingView();
        loadExplore();//加载数据
    }

    private void initLoadingView() {
        loading_view_container.setBackgroundColor(Color.parseColor("#26252d"));
        // The overlay is visible from the start, and hideExploreLoading clears it once data or a toast
        // arrives.
        loading_view_container.setVisibility(View.VISIBLE);

        Drawable drawable = getContext().getResources().getDrawable(R.drawable.loading_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        loadingView.setIndeterminateDrawable(drawable);
    }

    public void loadExplore() {
        ((ExplorePresenter) presenter).loadExploreWithRequest(buildExploreParams());
    }


    public ExplorePresenter createPresenter() {
        return new ExplorePresenter();
    }

    private KeywordBean buildExploreParams() {
        KeywordBean KeywordBean = new KeywordBean();
        // Members send their own token with gender "0"; visitors send this fixed visitor token
        // with the gender saved in preferences.
        String token = "i-am-visitor";
        String gender = "0";
        LoginUser loginUser = MYApplication.getInstance().getLoginUser();
        if (null != loginUser) {
            token = loginUser.getToken();
        } else {
            //游客则读取保存的性别
            gender = getPreferenceString("visitor_gender");

        }
        KeywordBean.setToken(token);
        KeywordBean.setVersion(AppConfig.getVersion());
        KeywordBean.setGender(gender);
        return KeywordBean;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.error(TAG, "onHiddenChanged:" + hidden);
        if (!hidden) {//界面显示
            // For example, at creation isActive is true, so nothing loads. After one hide it stays
            // false, so every later show with an empty adapter calls loadExplore again, while a
            // filled list is left as it is.
            if (!isActive && adapter.getData().isEmpty()) {//列表为空时
                loadExplore();//加载数据
            }
        } else {
            isActive = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showExplore(ExploreResponse exploreResponse) {
        // The rows are replaced only when both the response and its prefecture are present;
        // otherwise the old rows stay, but the refresh and the overlay still end.
        if (null != exploreResponse && null != exploreResponse.getPrefecture()) {
            adapter.clear();
            adapter.addAll(exploreResponse.getPrefecture().getExplorePrefectureList());
        }
        mContentView.collapse();
        hideExploreLoading();
    }

    @Override
    public void hideExploreLoading() {
        // Clears both the base class's loading state and this fragment's own overlay.
        super.hideLoading();
        loading_view_container.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //进入专题详情列表
        if (MYApplication.getInstance().getLoginUser() == null) {
            showRegisterDialog();
        } else {
            // Gender stays 0 if reading it from the login user throws, so the tracking call still
            // runs.
            int gender = 0;
            try {
                gender = MYApplication.getInstance().getLoginUser().getGender();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ZoneEvents.trackZone(getActivity(), adapter.getItem(position).getTitle(), gender);
            ActivityLauncher.startPrefecture(getActivity(), adapter.getItem(position).getPid());
        }
    }


}
