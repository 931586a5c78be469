/*
 * Shows recommended member profiles one at a time in a pull-to-refresh list, where each pull moves
 * the next queued profile to the top. Startup hides the list behind a background and starts a
 * Baidu location client, and every location callback calls loadData, which sends a SearchCondition
 * to RecommendPresenter. Results come back through the RecommendView callbacks: showRecommend
 * replaces the list and the queue, and showRecommendDetail appends to the queue. Fetched profiles
 * wait in pendingUsers until onRefresh hands them out, and a new page is fetched only when that
 * queue is empty. Visitors, meaning there is no login user, get register prompts at 10 and 30
 * listed items.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.adapter.UserInfoAdapter;
import com.mt.marryyou.module.register.bean.Recommend;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.RegisterDialogFragment;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.filter.SearchCondition;
import com.mt.marryyou.module.register.presenter.RecommendPresenter;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.module.register.view.RecommendView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TodayRecommendFragment extends BasePaymentMvpFragment
        implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnHeaderScrollChangeListener,
        PullToRefreshBase.OnRefreshListener<ListView>,
        com.handmark.pulltorefresh.library.internal.LoadingLayout.OnRefreshStateChangeListener,
        RegisterDialogFragment.RegisterCallback,
        RecommendView {

    /**
     * Bundle key under which newInstance stores the caller's origin string; onViewCreated reads it
     * back.
     */
    public static final String ARGS_INTENT_FROM_KEY = "args_intent_from";

    /**
     * Delegates to newPresenter. loadData and refresh cast presenter to RecommendPresenter, so any
     * override must keep returning that type.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }
    private static final String LOG_TAG = "TodayRecommendActivity";
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    static final int ROTATE_ANIMATION_DURATION = 150;
    /**
     * Only read for a log line in refreshFirstItem.
     */
    float scrollY;

    /**
     * Absolute header pull distance in pixels, which is also the height given to layer.
     */
    private int headerScrollY;
    @Bind(R.id.rlv)
    PullToRefreshListView rlv;
    @Bind(R.id.layer)
    View layer;
    @Bind(R.id.tv_recommed_count)
    TextView tv_recommed_count;
    @Bind(R.id.readCount)
    TextView readCount;
    @Bind(R.id.pull_channel_name)
    TextView tvTotalCount;
    @Bind(R.id.ll_recommend_tip)
    RecommendTipLayout ll_recommend_tip;
    @Bind(R.id.bg)
    View bg;
    @Bind(R.id.pull_indicator)
    ImageView pull_indicator;
    @Bind(R.id.tv_request_recommend)
    TextView tv_request_recommend;
    UserInfoAdapter recommendAdapter;
    private BDLocationListener locationListener;
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;
    private LocationClient locationClient = null;
    /**
     * False for the first load. onRefresh sets it to true before fetching a later page, and the
     * shown code never sets it back.
     */
    private boolean loadMore = false;
    /**
     * Page number sent by loadData, starting at 1; onRefresh increments it and showEmpty steps it
     * back.
     */
    private int pageIndex = 1;
    private String intentFrom = "";
    View footerView;
    /**
     * Counts profile taps in this fragment instance only, so after recreation the stored
     * preference starts again from 1.
     */
    private int viewUserCount;
    /**
     * Value 1, used as the minimum queue size, the initial read count and the message sent to
     * uiHandler.
     */
    private static final int DEFAULT_FLAG = 1;
    /**
     * Profiles fetched but not yet shown. Each shown profile is taken from index 0, so the first
     * element is always the next to appear.
     */
    private List<UserInfo> pendingUsers;

    /**
     * Kept so that showing a newer dialog of the same kind first dismisses the old one.
     */
    MyTipDialog loginTipDialog;
    MyTipDialog applyTipDialog;

    /**
     * -1.0 in either coordinate means no fix; loadData sends coordinates only when neither one is
     * -1.0.
     */
    private double latitude = -1.0;
    private double longitude = -1.0;


    /**
     * Each flag is set once a visitor has been prompted at that item count, so each prompt appears
     * at most once per fragment instance.
     */
    private boolean hasShownTenTip;
    private boolean hasShownThirtyTip;
    /**
     * Set by onRefresh when a prompt was shown on this pull, so the pull ends without adding a
     * profile.
     */
    private boolean pendingStop;
    private boolean unusedFlag;

    /**
     * Receives message 1 at the end of showRecommend.
     */
    private Handler uiHandler = new HideProgressHandler(this);

    public RecommendPresenter newPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_fragment_today_recommend;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            intentFrom = bundle.getString(ARGS_INTENT_FROM_KEY);
        }
        initRecommendPage();
    }

    /**
     * Starts hidden: only the background shows, and the list and layer stay gone until
     * showRecommend. The location client is registered and started last, after the list and
     * adapter exist, because its callback is what calls loadData.
     */
    private void initRecommendPage() {
        // Only the INTENT_GUANG_GUANG origin hides the request button; any other origin, including
        // an empty one, shows it.
        if ("INTENT_GUANG_GUANG".equals(intentFrom)) {
            tv_request_recommend.setVisibility(View.GONE);
        } else {
            tv_request_recommend.setVisibility(View.VISIBLE);
        }
        bg.setVisibility(View.VISIBLE);
        rlv.setVisibility(View.GONE);
        layer.setVisibility(View.GONE);

        //location
        locationListener = new MyLocationListener();
        locationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类

        if (MYApplication.getInstance().getLoginUser() != null) {
            final Calendar c = Calendar.getInstance();
            // Stores the day as yyyyMMdd followed by the login token, so the value changes with
            // both the day and the account.
            String time = new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + MYApplication.getInstance().getLoginUser().getToken();
            putPreferenceString("everyday", time);
        }
        // Zero height collapses layer before any header scroll is reported.
        updateHeaderScroll(0);
        initAnimations();
        initListView();

        //声明定位回调监听器
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * Both rotations turn pull_indicator about its own centre for 150 ms at linear speed: up goes
     * from 0 to -180 degrees, and down goes back. Because fillAfter is set, the arrow keeps its
     * final angle until the other animation runs or clearAnimation is called.
     */
    private void initAnimations() {
        float pivotValue = 0.5f;    // SUPPRESS CHECKSTYLE
        float toDegrees = -180f;    // SUPPRESS CHECKSTYLE
        flipUpAnimation = new RotateAnimation(0, toDegrees, Animation.RELATIVE_TO_SELF, pivotValue,
                Animation.RELATIVE_TO_SELF, pivotValue);
        flipUpAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        flipUpAnimation.setDuration(150);    // SUPPRESS CHECKSTYLE
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(toDegrees, 0, Animation.RELATIVE_TO_SELF,
                pivotValue, Animation.RELATIVE_TO_SELF, pivotValue);
        flipDownAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        flipDownAnimation.setDuration(150);    // SUPPRESS CHECKSTYLE
        flipDownAnimation.setFillAfter(true);
    }

    /**
     * The footer is added before setAdapter, which older ListView versions require for footers.
     * The listeners route pulls to onRefresh, header movement to onHeaderScrollChange, and the
     * loading header's states to onPullToRefresh, onReleaseToRefresh, onRefreshing and onReset.
     */
    private void initListView() {
        footerView = View.inflate(getActivity(), R.layout.recommend_pull_footer, null);
        footerView.setOnClickListener(new EmptyClickListener(this));
        recommendAdapter = new UserInfoAdapter(getActivity(), R.layout.register_item_recommend);
        recommendAdapter.setExpanded(CommonUtils.hasNavigationBar(getActivity()));
        addRecommendFooter();
        rlv.setAdapter(recommendAdapter);
        rlv.setOnHeaderScrollChangeListener(this);
        rlv.setOnRefreshListener(this);
        rlv.setOnItemClickListener(this);
        rlv.setOnRefreshPositionListener(new PullDistanceListener(this));
        ((com.handmark.pulltorefresh.library.internal.LoadingLayout) rlv.getHeaderLayout()).setOnRefreshStateChangeListener(this);
    }

    /**
     * Layer follows the pulled header. For scrollY -120 it gets full width (-1 is MATCH_PARENT)
     * and a height of 120 px. The null check covers calls made while layer is not bound.
     */
    private void updateHeaderScroll(int scrollY) {
        headerScrollY = Math.abs(scrollY);
        LogUtils.error(LOG_TAG, "mHeaderScrollY:" + headerScrollY);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 0);
        layoutParams.height = Math.abs(scrollY);
        if(layer!=null){
            layer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showLoading(boolean showLoading) {
        if (!showLoading) {
            showLoading();
        }
    }

    /**
     * "recommend" is the tag onViewClick passes to checkPayment. Only that tag opens the apply
     * dialog; any other tag just hides loading.
     */
    @Override
    public void showPayMessage(String initTag) {
        if ("recommend".equals(initTag)) {
            showApplyDialog();
        } else {
            hideLoading();
        }
    }

    /**
     * Any open apply dialog is dismissed first, so repeated requests leave only the newest one on
     * screen.
     */
    private void showApplyDialog() {
        if (applyTipDialog != null) {
            applyTipDialog.dismiss();
        }

        applyTipDialog = new MyTipDialog();

        TipDialogOptions config = new TipDialogOptions();
        config.setMessage("您确定要申请加入U选吗?");
        config.setCancelText("取消");
        config.setCancelListener(new TodayRecommendDialogClickListener(this));
        config.setConfirmText("确定");
        config.setConfirmListener(new TodayRecommendRetryClickListener(this));
        applyTipDialog.setConfig(config);

        applyTipDialog.show(getActivity().getSupportFragmentManager(), "MyTipDialog");
    }

    /**
     * The pay type goes in the bank account field. The bank name field gets the login token, or
     * "i-am-visitor" when there is no login user.
     */
    @Override
    public PaymentDetail getPaymentDetail(String payType) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(payType);
        if (MYApplication.getInstance().getLoginUser() == null) {
            paymentDetail.setBankName("i-am-visitor");
        } else {
            paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        }
        return paymentDetail;
    }

    public static TodayRecommendFragment newInstance(String intentFrom) {
        TodayRecommendFragment todayRecommendFragment = new TodayRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_INTENT_FROM_KEY, intentFrom);
        todayRecommendFragment.setArguments(bundle);
        return todayRecommendFragment;
    }

    /**
     * Runs the base handling and then closes the host activity.
     */
    @Override
    public void onRegisterResult(RegisterResponse result) {
        super.onRegisterResult(result);
        getActivity().finish();
    }

    /**
     * Builds the query from login state, location and paging. The keyword is the token or
     * "i-am-visitor", and the region is the user's gender or the stored visitor_gender ("0" when
     * empty). Coordinates go in startDate and endDate, pageIndex in minAge and 10 in maxAge.
     * Example: a visitor with stored "1", no fix and page 2 sends "i-am-visitor", region "1", no
     * coordinates, minAge 2 and maxAge 10.
     */
    public void loadData() {
        SearchCondition searchCondition = new SearchCondition();
        if (MYApplication.getInstance().getLoginUser() != null) {
            searchCondition.setKeyword(MYApplication.getInstance().getLoginUser().getToken());
            searchCondition.setRegion(MYApplication.getInstance().getLoginUser().getGender() + "");
        } else {
            searchCondition.setKeyword("i-am-visitor");
            String region = getPreferenceString("visitor_gender");
            searchCondition.setRegion(TextUtils.isEmpty(region) ? "0" : region);
        }
        if (latitude != -1.0 && longitude != -1.0) {
            searchCondition.setStartDate(latitude + "");
            searchCondition.setEndDate(longitude + "");
        }
        searchCondition.setMinAge(pageIndex);
        searchCondition.setMaxAge(10);

        ((RecommendPresenter) presenter).loadRecommend(searchCondition, loadMore);
    }

    /**
     * The request button goes through checkPayment. The back button takes a logged-in user to the
     * main activity and finishes this one, while a visitor is passed to restartToStart.
     */
    @OnClick({R.id.back_to_b, R.id.tv_request_recommend})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_request_recommend:
                checkPayment("recommend");
                break;
            case R.id.back_to_b:
                if (MYApplication.getInstance().getLoginUser() != null) {
                    ActivityLauncher.startMainActivityClearTop(getActivity());
                    getActivity().finish();
                } else {
                    ActivityLauncher.restartToStart(getActivity());
                }
                break;
        }
    }

    /**
     * Replaces everything on screen: the adapter is cleared, the received users become a fresh
     * queue, and the first one moves into the list. With 5 users, the list shows one, 4 wait in
     * pendingUsers, and readCount shows 1.
     */
    @Override
    public void showRecommend(Recommend recommend) {
        recommendAdapter.clear();
        // The tip appears only while this preference is empty and then gets marked, so it shows
        // again only if the preference is cleared.
        if (TextUtils.isEmpty(getPreferenceString("recommend_tip_show"))) {
            ll_recommend_tip.setVisibility(View.VISIBLE);
            putPreferenceString("recommend_tip_show", "shown");
        }
        rlv.setVisibility(View.VISIBLE);
        layer.setVisibility(View.VISIBLE);

        // The copy keeps later remove(0) calls off the response's own list.
        pendingUsers = new ArrayList<>(recommend.getUserInfos());

        tvTotalCount.setText(recommend.getRecommend_count() + "");
        tv_recommed_count.setText(getString(R.string.recommend_count, recommend.getRecommend_count() + ""));
        readCount.setText(String.valueOf(DEFAULT_FLAG));
        if (pendingUsers != null && pendingUsers.size() >= DEFAULT_FLAG) {
            recommendAdapter.addItem(0, pendingUsers.remove(0));
        }
        if (recommendAdapter.getCount() > DEFAULT_FLAG) {
            removeRecommendFooter();
        }
        rlv.onRefreshComplete();
        hideLoading();
        uiHandler.sendEmptyMessage(DEFAULT_FLAG);
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    public void addRecommendFooter() {
        rlv.getRefreshableView().addFooterView(footerView);
    }

    /**
     * Removing the footer also hides the count label. The footer-count check makes repeated calls
     * from showRecommend and refreshFirstItem harmless once the footer is gone.
     */
    public void removeRecommendFooter() {
        tv_recommed_count.setVisibility(View.GONE);
        if (rlv.getRefreshableView().getFooterViewsCount() > 0) {
            rlv.getRefreshableView().removeFooterView(footerView);
        }
    }

    @Override
    public void showToast(String msg) {
        // Codes arrive as the message text. "3291" opens a login/register prompt in which cancel
        // leads to login and confirm to register. The relogin code goes to showPayStatus.
        // Anything else is shown as a toast. Every path hides loading.
        if ("3291".equals(msg)) {
            TipDialogOptions config = new TipDialogOptions();
            config.setMessage("查看更多优质身份认证会员请登录");
            config.setCancelText("登录");
            config.setCancelListener(new TodayRecommendLoginClickListener(this));
            config.setConfirmText("注册");
            config.setConfirmListener(new TodayRecommendRegisterClickListener(this));
            showTipDialog(config);
        } else if (RELOGIN_CODE.equals(msg)) {
            showPayStatus(Integer.parseInt(RELOGIN_CODE));
        } else {
            ToastUtils.showToast(getActivity(), msg);
        }
        hideLoading();
        // Also ends any pull in progress, so the header does not stay in the refreshing state
        // after a message.
        rlv.onRefreshComplete();
    }

    private static final String LOGIN_REQUIRED_CODE = "3291";
    private static final String RELOGIN_CODE = "-10001";

    /**
     * Steps back the page that onRefresh advanced, so the next pull asks for the same page again.
     * If page 3 comes back empty, pageIndex drops to 2 and the next pull requests 3 again.
     */
    @Override
    public void showEmpty() {
        pageIndex--;
    }

    /**
     * Unlike showApplyDialog, this dialog goes to the child fragment manager; the previous one is
     * dismissed before a new one is shown.
     */
    private void showTipDialog(TipDialogOptions options) {
        if (loginTipDialog != null) {
            loginTipDialog.dismiss();
        }

        loginTipDialog = new MyTipDialog();
        loginTipDialog.show(getChildFragmentManager(), "MyTipDialog");
        loginTipDialog.setConfig(options);
    }

    /**
     * New users are queued behind any still waiting. The head of the queue then goes to the top of
     * the list, and readCount shows the list size. An empty or null page only shows a toast. Both
     * paths end the pull and hide loading.
     */
    @Override
    public void showRecommendDetail(Recommend recommend) {
        if (recommend.getUserInfos() != null && !recommend.getUserInfos().isEmpty()) {
            tvTotalCount.setText(recommend.getRecommend_count() + "");
            if (pendingUsers != null) {
                pendingUsers.addAll(recommend.getUserInfos());
            } else {
                pendingUsers = new ArrayList<>(recommend.getUserInfos());
            }
            recommendAdapter.addItem(0, pendingUsers.remove(0));
            readCount.setText(recommendAdapter.getCount() + "");
        } else {
            ToastUtils.showToast(getActivity(), "没有更多啦！");
        }
        rlv.onRefreshComplete();
        hideLoading();
    }

    /**
     * Calls loadTodayRecommend directly, without building a SearchCondition.
     */
    public void refresh() {
        ((RecommendPresenter) presenter).loadTodayRecommend();
    }

    @Override
    public void onHeaderScrollChange(int scrollY) {
        updateHeaderScroll(scrollY);
    }

    /**
     * The arrow flips back down only if it currently holds the flip-up animation, so an arrow
     * already at rest is not animated.
     */
    @Override
    public void onPullToRefresh() {
        Log.e("TodayRecommed", "pullToRefreshImpl");
        if (flipUpAnimation == pull_indicator.getAnimation()) {
            pull_indicator.startAnimation(flipDownAnimation);
        }
    }

    @Override
    public void onRefreshing() {
        Log.e("TodayRecommed", "refreshingImpl");
        // Clearing the animation drops the fillAfter rotation and returns the arrow to its resting
        // angle; onReset does the same.
        pull_indicator.clearAnimation();
    }

    @Override
    public void onReleaseToRefresh() {
        Log.e("TodayRecommed", "releaseToRefreshImpl");
        pull_indicator.startAnimation(flipUpAnimation);
    }

    @Override
    public void onReset() {
        Log.e("TodayRecommed", "resetImpl");
        pull_indicator.clearAnimation();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each tap adds one and stores the running total as a string preference.
        viewUserCount++;
        putPreferenceString("pref_key_view_user_count", viewUserCount + "");
        // List positions run one ahead of the adapter (the list header row), as in the other lists.
        ActivityLauncher.startTaProfile(getActivity(), recommendAdapter.getItem(i - 1));
    }

    /**
     * Each pull shows at most one more profile. For a visitor, an adapter count of exactly 10 or
     * 30 brings up the register dialog once per threshold and ends the pull without adding
     * anything, so the next pull at that count goes through. With users queued, RefreshRunnable is
     * posted to a handler on the current thread and runs after this callback returns. With none
     * queued, the next page is fetched with loadMore set.
     */
    @Override
    public void onRefresh(final PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        pendingStop = false;

        // visitors are asked to register after 10 and after 30 items
        if (MYApplication.getInstance().getLoginUser() == null) {
            if (!hasShownTenTip && recommendAdapter.getCount() == 10) {
                showRegisterDialog();
                hasShownTenTip = true;
                pendingStop = true;
            }
            if (!hasShownThirtyTip && recommendAdapter.getCount() == 30) {
                showRegisterDialog();
                hasShownThirtyTip = true;
                pendingStop = true;
            }
        }

        if (pendingStop) {
            rlv.onRefreshComplete();
        } else {
            if (pendingUsers != null && pendingUsers.size() >= DEFAULT_FLAG) {
                new Handler().post(new RefreshRunnable(this));
            } else {
                // Example: with the queue empty while on page 1, this requests page 2, and
                // showEmpty rolls the number back if nothing comes.
                pageIndex += 1;
                loadMore = true;
                loadData();
            }
        }
    }


    /**
     * Requires a non-empty pendingUsers, since remove(0) throws on an empty list. A header view is
     * bound to the user and measured at the list's width with unbounded height, but the height is
     * only logged. The user then goes to the top of the adapter, readCount shows the new size (3
     * items become 4), the pull ends, and the footer is removed once more than one item is listed.
     */
    public void refreshFirstItem() {
        UserInfo userInfo = pendingUsers.remove(0);
        rlv.getRefreshableView().setScrollY(0);
        View headerView = recommendAdapter.bindHeaderView(userInfo);
        headerView.measure(
                View.MeasureSpec.makeMeasureSpec(rlv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LogUtils.error(LOG_TAG, "itemHeight:" + headerView.getMeasuredHeight() + "-ScrollY:" + scrollY);
        rlv.getRefreshableView().setScrollY(0);
        recommendAdapter.addItem(0, userInfo);
        rlv.getRefreshableView().deferNotifyDataSetChanged();
        rlv.clearAnimation();
        readCount.setText(recommendAdapter.getCount() + "");
        rlv.onRefreshComplete();
        if (recommendAdapter.getCount() > 1) {
            removeRecommendFooter();
        }
    }

    /**
     * The listener is unregistered and the client stopped here, so location callbacks, which call
     * loadData, end with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        locationListener = null;
        locationClient = null;
    }

    /**
     * Every callback, with or without a fix, calls loadData. Only network-based results update the
     * coordinates; any other location type is logged as a failure and leaves the previous values
     * in place, which start at -1.0.
     */
    private class MyLocationListener implements BDLocationListener {
        private static final String TAG = "MyLocationListener";

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.error(TAG, "LocType" + location.getLocType());
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LogUtils.error(TAG, "Latitude" + location.getLatitude());
                LogUtils.error(TAG, "Longitude" + location.getLongitude());
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                LogUtils.error(TAG, "定位失败");
            }
            loadData();
        }
    }
}
