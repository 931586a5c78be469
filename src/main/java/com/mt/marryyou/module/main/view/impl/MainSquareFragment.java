/*
 * Shows the video-date square as a two-column staggered grid with pull-to-refresh, and routes
 * every load through SquarePresenter. The first load starts from the Baidu location callback,
 * whether or not the fix succeeds. Later loads come from the error view and requestSquareData.
 * Each request is a ProfileCriteria built from the login user or the visitor preferences, the
 * current page, the sort type and any known coordinates. Results come back through the SquareView
 * methods, which update the grid, the unread badge, the fab icon and the shared video house info.
 * page, needRefresh and forceReload are shared state that callers set before setSquareState reads
 * them.
 */
package com.mt.marryyou.module.main.view.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.melnykov.fab.FloatingActionButton;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.hunt.model.LabelledFlag;
import com.mt.marryyou.module.main.adapter.SpaceItemDecoration;
import com.mt.marryyou.module.main.adapter.SquareAdapter;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.main.presenter.SquarePresenter;
import com.mt.marryyou.module.main.form.ProfileCriteria;
import com.mt.marryyou.module.main.response.SquareResponse;
import com.mt.marryyou.module.main.view.SquareView;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.event.SquareEvent;
import com.mt.marryyou.module.square.event.UserInfoHolder;
import com.mt.marryyou.module.square.view.SquareTipLayout;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

public class MainSquareFragment extends BasePaymentMvpFragment implements SquareView {
    private static final int REFRESH_MODE = 1;
    private static final int LOAD_MORE_MODE = 2;
    @Bind(R.id.rv_square)
    PullToRefreshRecyclerView rv_square;
    @Bind(R.id.tv_left)
    ImageView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.fl_fab)
    View fl_fab;
    @Bind(R.id.errorView)
    TextView errorView;
    @Bind(R.id.tv_unread)
    TextView tv_unread;
    @Bind(R.id.square_tip_layout)
    SquareTipLayout square_tip_layout;
    @Bind(R.id.title_bar)
    View title_bar;
    /**
     * Holds only the square users. Its item count excludes the footer, so 0 means nothing has
     * loaded yet.
     */
    SquareAdapter adapter;
    /**
     * This wrapper is the RecyclerView's real adapter because it adds the footer, so list changes
     * are notified through it rather than through adapter.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper wrapperAdapter;
    /**
     * 登录重试，3次
     */
    private int loginRetryCount;
    private static final String SAVE_KEY_SQUARE_RESPONSE = "save_key_square_response";
    private SquareResponse squareResponse;
    private UserInfoHolder selectedSquareUser;
    /**
     * Passed to loadSquare as the refresh flag. It starts false, so the first load, triggered by
     * the location callback, passes false.
     */
    boolean needRefresh;
    /**
     * Passed to loadSquare alongside needRefresh. Only requestSquareData sets it true, and the
     * error-view retry resets it to false.
     */
    boolean forceReload;
    private BDLocationListener locationListener;
    private LocationClient locationClient = null;
    /**
     * -1 means there is no fix yet. buildSquareRequest sends coordinates only when both values
     * differ from -1.
     */
    private double latitude = -1;
    private double longitude = -1;
    private static final int PAGE_SIZE = 20;
    /**
     * Current page, starting at 1. Load-more advances it and an empty or failed page steps it back,
     * so those paths never take it below 1.
     */
    int page = 1;
    /**
     * Sent as the sort type. It is set to 1 on view creation and on error-view retry, and changed
     * nowhere else.
     */
    int sortType;
    private static final String TAG = "MainSquareFragment";

    @Override
    public MvpPresenter createPresenter() {
        return createSquarePresenter();
    }

    public SquarePresenter createSquarePresenter() {
        return new SquarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_square;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initLocation();
        initRecyclerView();
        sortType = 1;
        // Restores the response saved by onSaveInstanceState. showUnread checks this response
        // before it shows the badge.
        if (savedInstanceState != null) {
            squareResponse = (SquareResponse) savedInstanceState.getSerializable(SAVE_KEY_SQUARE_RESPONSE);
        }
        title_bar.setOnTouchListener(new MainSquareScrollTopListener(MainSquareFragment.this));
    }

    private void initToolbar() {
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("视频约会");
    }

    private void initRecyclerView() {
        fab.setColorNormal(Color.TRANSPARENT);
        fab.setColorPressed(Color.TRANSPARENT);
        fab.setColorRipple(Color.TRANSPARENT);
        // Stays hidden until showSquare shows it after the first successful load.
        fl_fab.setVisibility(View.GONE);
        // Two vertical columns, where items of different heights pack into the shorter column.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_square.getRefreshableView().setLayoutManager(layoutManager);
        SpaceItemDecoration providerDecoration =
                new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.rv_square_space));
        rv_square.getRefreshableView().addItemDecoration(providerDecoration);
        adapter = new SquareAdapter();
        // An empty footer, as wide as the screen and as tall as bottom_bar_height, adds space
        // after the last row.
        TextView tv_foot_bottom = new TextView(getActivity());
        tv_foot_bottom.setLayoutParams(new AbsListView.LayoutParams(CommonUtils.getScreenWidth(getActivity()), getResources().getDimensionPixelSize(R.dimen.bottom_bar_height)));
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(adapter);
        wrapperAdapter.addFootView(tv_foot_bottom);
        // Enables both the pull-down and the pull-up gesture; both go to the refresh listener set
        // below.
        rv_square.setMode(PullToRefreshBase.Mode.BOTH);
        rv_square.getRefreshableView().setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(new MainSquareItemClickListener(MainSquareFragment.this));
        rv_square.setOnRefreshListener(new MainSquareRefreshListener(MainSquareFragment.this));
    }

    @OnClick({R.id.errorView, R.id.fab})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.errorView:
                // Retries from scratch: back to page 1 and the default sort, with forceReload off.
                page = 1;
                needRefresh = true;
                forceReload = false;
                sortType = 1;
                setSquareState(needRefresh);
                break;
            case R.id.fab:
                // The network check comes first, so an offline tap neither tracks nor navigates.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
                    return;
                }
                AccountHelper.SquareEvents.trackOpenRoom(getActivity());

                if (MYApplication.getInstance().getLoginUser() == null) {
                    showRegisterDialog();
                } else {
                    // Opening the house clears the new-join badge that showSquare set.
                    tv_unread.setText("0");
                    tv_unread.setVisibility(View.GONE);
                    VideoHouseInfo videoHouseInfo = MYApplication.getInstance().getVideoHouseInfo();
                    // A missing house, an id of "0" or an empty id all count as no house, so the
                    // user is sent to create one. updateFabIcon uses the same test to pick the
                    // icon.
                    if (videoHouseInfo == null || "0".equals(videoHouseInfo.getHouseId()) || TextUtils.isEmpty(videoHouseInfo.getHouseId())) {
                        ActivityLauncher.startCreateVideoHouse(getActivity());
                    } else {
                        ActivityLauncher.startMyBox(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Ends any running pull gesture, so the list does not stay in its refreshing state after a
        // message.
        rv_square.onRefreshComplete();
    }

    @Override
    public void hideSquareLoading() {
        rv_square.onRefreshComplete();
        if (page > 1) {
            page--; // the failed page is asked for again on the next load-more
        }
        // When nothing has loaded, the error view replaces both the grid and the button container.
        if (adapter.getItemCount() == 0) {
            errorView.setVisibility(View.VISIBLE);
            rv_square.setVisibility(View.GONE);
            fl_fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfoHolder(UserInfoHolder selectedUser) {
        // Kept for showPayMessage, which reads it when it is handed the same "info" message that
        // is passed to checkPayment here.
        this.selectedSquareUser = selectedUser;
        if (MYApplication.getInstance().getLoginUser() == null) {
            showRegisterDialog();
        } else {
            checkPayment("info");
        }
    }

    @Override
    public void showLabelledFlag(LabelledFlag appointmentFlag) {
        // The flag's label is matched against user ids. An unknown uid leaves the grid unchanged.
        UserInfo user = adapter.findByUid(appointmentFlag.getLabel());
        if (user != null) {
            // Enabled maps to status 1 and disabled to 0; status 1 is the value showPayMessage
            // tests for.
            int status = appointmentFlag.getEnabled() ? 1 : 0;
            user.getStatus().setAppointmentStatus(status);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSquareEvent(SquareEvent event) {
        updateFabIcon();
    }

    @Override
    public void showSquareUser(UserInfo user) {
        ToastUtils.showToast(getActivity(), "您已成功预约，请等待对方确认。");
        hideLoading();
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSquareUser(UserInfo user) {
        ToastUtils.showToast(getActivity(), "取消约会成功");
        hideLoading();
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * The single entry point for square loads. The request is built from the fields at call time,
     * so page, sortType and the coordinates must be set before calling.
     */
    @Override
    public void setSquareState(boolean refresh) {
        ((SquarePresenter) presenter).loadSquare(refresh, buildSquareRequest(), forceReload);
    }

    private ProfileCriteria buildSquareRequest() {
        ProfileCriteria request = new ProfileCriteria();
        // Logged-in users send their own token and gender. Visitors send the fixed visitor token
        // and the gender saved under visitor_gender, or "0" when none is saved.
        if (MYApplication.getInstance().getLoginUser() != null) {
            //注册用户
            request.setToken(MYApplication.getInstance().getLoginUser().getToken());
            request.setGender("" + MYApplication.getInstance().getLoginUser().getGender());
        } else {
            //游客用户
            request.setToken("i-am-visitor");
            String gender = getPreferenceString("visitor_gender");
            request.setGender(TextUtils.isEmpty(gender) ? "0" : gender);
        }

        // With no fix yet, both values stay -1 and the request carries no coordinates. A fix at
        // 31.2, 121.5 is sent as the strings "31.2" and "121.5".
        if (latitude != -1 && longitude != -1) {
            request.setLatitude("" + latitude);
            request.setLongitude("" + longitude);
        }
        // All numbers go as strings: on page 3 the request carries page "3" and pageSize "20".
        request.setPage("" + page);
        request.setSortType("" + sortType);
        request.setPageSize("" + PAGE_SIZE);
        return request;
    }

    @Override
    public void refreshSquare() {
        showLoading();
    }

    @Override
    public void showSquare(SquareResponse responses, boolean needRefresh) {
        // The first successful load reveals the button container that initRecyclerView hid.
        if (fl_fab.getVisibility() == View.GONE) {
            fl_fab.setVisibility(View.VISIBLE);
        }
        LogUtils.error(TAG, "page" + page);
        errorView.setVisibility(View.GONE);
        if (rv_square.getVisibility() == View.GONE) {
            rv_square.setVisibility(View.VISIBLE);
        }
        rv_square.onRefreshComplete();
        hideLoading();
        // An empty or missing user list keeps the current items and steps page back, so page 3
        // returning nothing leaves page at 2 for the next load-more. Visitors are also prompted to
        // register.
        if (responses.getSquare() == null || responses.getSquare().getUserInfos() == null || responses.getSquare().getUserInfos().isEmpty()) {
            tv_unread.setVisibility(View.GONE);
            if (page > 1) {
                page--;
            }
            if (MYApplication.getInstance().getLoginUser() == null) {
                showRegisterDialog();
            }
            return;
        }

        // When needRefresh is false, the new page replaces the current items; when it is true, the
        // page is appended.
        if (!needRefresh) {
            adapter.clearItems();
        }

        squareResponse = responses;
        // The badge shows the house's new-join count only when that count is above 0, for example
        // 4 shows "4"; 0 or a missing house hides it.
        if (squareResponse.getSquare().getHouseInfo() != null) {
            int newJoin = squareResponse.getSquare().getHouseInfo().getNewJoin();
            if (newJoin > 0) {
                tv_unread.setVisibility(View.VISIBLE);
                tv_unread.setText("" + newJoin);
            } else {
                tv_unread.setVisibility(View.GONE);
            }
        } else {
            tv_unread.setVisibility(View.GONE);
        }
        // Stored on the application so that the fab click and updateFabIcon read the latest house
        // info.
        MYApplication.getInstance().setVideoHouseInfo(squareResponse.getSquare().getHouseInfo());
        adapter.addItems(responses.getSquare().getUserInfos());
        wrapperAdapter.notifyDataSetChanged();
        // The tip shows once for logged-in users. After the first time the "square_tip_show"
        // preference is no longer empty, so later loads skip the tip.
        if (MYApplication.getInstance().getLoginUser() != null) {
            String showTip = getPreferenceString("square_tip_show");
            if (TextUtils.isEmpty(showTip)) {
                square_tip_layout.setVisibility(View.VISIBLE);
                putPreferenceString("square_tip_show", "shown");
            }
        }
        updateFabIcon();
    }

    /**
     * Visitors always get the create-or-enter icon. Logged-in users get the enter icon only when
     * the shared house info has a usable id.
     */
    private void updateFabIcon() {
        if (MYApplication.getInstance().getLoginUser() == null) {
            fab.setImageResource(R.drawable.mu_create_or_enter_video_house_icon);
        } else {
            VideoHouseInfo videoHouseInfo = MYApplication.getInstance().getVideoHouseInfo();
            if (videoHouseInfo == null || "0".equals(videoHouseInfo.getHouseId()) || TextUtils.isEmpty(videoHouseInfo.getHouseId())) {
                fab.setImageResource(R.drawable.mu_create_or_enter_video_house_icon);
            } else {
                fab.setImageResource(R.drawable.mu_enter_video_house_icon);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a successful response is saved, and onViewCreated reads it back under the same key.
        if (squareResponse != null) {
            outState.putSerializable(SAVE_KEY_SQUARE_RESPONSE, squareResponse);
        }
        super.onSaveInstanceState(outState);
    }

    public void showUnread(int unreadCount) {
        // Ignored until a square response exists, so the badge never appears before the first
        // successful load or a restore.
        if (squareResponse != null) {
            tv_unread.setVisibility(View.VISIBLE);
            tv_unread.setText("" + unreadCount);
        }
    }

    /**
     * Requires showUserInfoHolder to have set selectedSquareUser first. A user whose appointment
     * status is 1 gets a notice; anyone else gets an invite to their house.
     */
    @Override
    public void showPayMessage(String payMessage) {
        if ("info".equals(payMessage)) {
            if (selectedSquareUser.getUserInfo().getStatus().getAppointmentStatus() == 1) {
                ((SquarePresenter) presenter).sendInviteNotice(selectedSquareUser.getUserInfo());
            } else {
                //发送视频约会邀请
                InviteBoxBean sentBean = new InviteBoxBean();
                // Both ids come from the selected user's own info, so that info must include house
                // data and base user data.
                sentBean.setHouseId(selectedSquareUser.getUserInfo().getHouseInfo().getHouseId());
                sentBean.setSendUid(selectedSquareUser.getUserInfo().getBaseUserInfo().getUid());
                ((SquarePresenter) presenter).sendInvite(selectedSquareUser.getUserInfo(), sentBean);
            }
        }
    }

    @Override
    public PaymentDetail getPaymentDetail(String payMessage) {
        // The pay message goes in the bank-account field. The token goes in the bank-name field; a
        // logged-out user gets the visitor token.
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(payMessage);
        String token = "i-am-visitor";
        if (MYApplication.getInstance().getLoginUser() != null) {
            token = MYApplication.getInstance().getLoginUser().getToken();
        }
        paymentDetail.setBankName(token);
        return paymentDetail;
    }

    /**
     * 实现实位回调监听
     */
    private class SquareLocationListener implements BDLocationListener {
        private static final String LOG_TAG = "MyLocationListener";

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every callback, successful or not, ends in a load. Only a network-based fix updates
            // the coordinates, so any other result keeps the previous values or -1.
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
            // Uses needRefresh as the last caller left it; before any other load it is still
            // false.
            setSquareState(needRefresh);
        }

    }

    @Override
    public void onDestroy() {
        // Expects initLocation to have run in onViewCreated, because locationClient is only
        // created there.
        super.onDestroy();
        //退出时销毁定位
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        locationListener = null;
        locationClient = null;
    }

    /**
     * The listener is registered before start, and every result it receives triggers a square
     * load.
     */
    private void initLocation() {
        //声明LocationClient类
        locationListener = new SquareLocationListener();
        locationClient = new LocationClient(getActivity().getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 请求广场数据
     */
    final void requestSquareData() {
        // Visitors are gated by loginRetryCount. Calls 1, 3 and 5 show the register dialog and
        // post MainSquareRefreshTask instead of loading. Calls 2 and 4, and every call from 6 on,
        // load the next page. Logged-in users always load.
        if (MYApplication.getInstance().getLoginUser() == null) {
            loginRetryCount++;
            if (loginRetryCount == 1 || loginRetryCount == 3 || loginRetryCount == 5) {
                showRegisterDialog();
                MainThreadExecutor.getInstance().execute(new MainSquareRefreshTask(MainSquareFragment.this));
                return;
            }
        }
        // Moves to the next page and appends to the grid (needRefresh true), with forceReload set.
        // If the result is empty or fails, page steps back again.
        page++;
        needRefresh = true;
        forceReload = true;
        setSquareState(needRefresh);
    }
}
