/*
 * Shows the people of one prefecture in a swipeable cover flow, with a detail panel for the
 * selected person and buttons to greet or open chat. onViewCreated reads the prefecture id,
 * advances a stored sort order, sets up the cover flow and starts location. Each location callback
 * calls reloadFirstPage, which asks PrefecturePresenter for page 1. The presenter answers through
 * the PrefectureView methods: showUsers fills the first page, loadNextPage and appendUsers page
 * onward, and the payment callbacks lead to chat. page, isAppending, latitude and longitude are
 * shared between the request builders and these callbacks.
 */
package com.mt.marryyou.module.explore.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.library.FancyCoverFlow;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.explore.adapter.PrefectureGalleryAdapter;
import com.mt.marryyou.module.explore.event.PrefectureUpdateEvent;
import com.mt.marryyou.module.explore.presenter.PrefecturePresenter;
import com.mt.marryyou.module.explore.form.GreetRequest;
import com.mt.marryyou.module.explore.form.PrefectureRequest;
import com.mt.marryyou.module.explore.response.HiResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

public class PrefectureFragment2 extends BasePaymentMvpFragment implements PrefectureView {
    private static final String LOG_TAG = "PrefectureActivity";
    public static final String ARG_PID_KEY = "args_key_pid";
    /**
     * Position of the selected person in coverFlowAdapter, starting at 0; the detail panel, popup,
     * chat and payment detail all read it.
     */
    int currentIndex;
    boolean pendingLoad;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_high)
    TextView tv_high;
    @Bind(R.id.tv_constellation)
    TextView tv_constellation;
    @Bind(R.id.tv_annual_income)
    TextView tv_annual_income;
    @Bind(R.id.tv_abode)
    TextView tv_abode;
    @Bind(R.id.tv_name_age)
    TextView tv_name_age;
    @Bind(R.id.tv_plan_marry_time)
    TextView tv_plan_marry_time;
    @Bind(R.id.ll_detail_panel)
    RelativeLayout ll_content;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout ll_bottom_layout;
    @Bind(R.id.iv_hi)
    View iv_hi;
    @Bind(R.id.prefecture_tip_layout)
    PrefectureTipLayout prefecture_tip_layout;
    @Bind(R.id.tv_desc_detail)
    TextView tv_desc_detail;
    /**
     * Null until showMoreInfo first runs; each later call replaces it with a new window.
     */
    PopupWindow moreInfoPopup;
    @Bind(R.id.fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;
    PrefectureGalleryAdapter coverFlowAdapter;
    private BDLocationListener locationListener;
    private LocationClient locationClient = null;
    /**
     * -1 marks that no location fix has been stored; buildListRequest sends coordinates only when
     * both differ from -1.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String prefectureId;
    @Bind(R.id.iv_animated)
    ImageView iv_animated;
    int statusBarHeight;
    private String prefectureType;
    /**
     * 1-based: reloadFirstPage sets it to 1 and loadNextPage increments it before building the
     * request.
     */
    private int page = 1;
    private boolean isAppending = false;
    private long lastRequestTime;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The presenter casts in reloadFirstPage, loadNextPage and finishRefresh rely on this
        // returning a PrefecturePresenter.
        return newPresenter();
    }


    @Override
    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
        // Hides loading so that a toast from a failed call does not leave the spinner up.
        hideLoading();
    }

    @NonNull
    public PrefecturePresenter newPresenter() {
        return new PrefecturePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explore_prefecture;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusBarHeight = CommonUtils.getScreenWidth(getActivity());
        prefectureId = getArguments().getString(ARG_PID_KEY);
        prefectureType = getPreferenceString(prefectureId, "1");

        // each visit stores the next list type (1..5, wrapping) for this prefecture
        switch (Integer.parseInt(prefectureType)) {
            case 1:
                putPreferenceString(prefectureId, "2");
                break;
            case 2:
                putPreferenceString(prefectureId, "3");
                break;
            case 3:
                putPreferenceString(prefectureId, "4");
                break;
            case 4:
                putPreferenceString(prefectureId, "5");
                break;
            case 5:
                putPreferenceString(prefectureId, "1");
                break;
            default:
                break;
        }

        locationListener = new LocationListener();
        locationClient = new LocationClient(getActivity().getApplicationContext());


        // The description is capped at three lines; tv_desc_detail opens the full text in a popup.
        tv_desc.setMaxLines(3);
        coverFlowAdapter = new PrefectureGalleryAdapter(getActivity());
        fancyCoverFlow.setAdapter(coverFlowAdapter);
        fancyCoverFlow.setCallbackDuringFling(false);
        fancyCoverFlow.setUnselectedSaturation(1f);
        fancyCoverFlow.setUnselectedScale(0.5f);
        fancyCoverFlow.setSpacing(10);
        fancyCoverFlow.setMaxRotation(0);
        fancyCoverFlow.setScaleDownGravity(0.2f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        fancyCoverFlow.setOnItemSelectedListener(new PrefectureSpinnerListener(PrefectureFragment2.this));
        fancyCoverFlow.setTouchListener(new PrefectureCoverFlowListener(PrefectureFragment2.this));
        fancyCoverFlow.setOnItemClickListener(new PrefectureItemClickListener(this));
        // The greet button stays invisible until showUsers has a person to show.
        iv_hi.setVisibility(View.INVISIBLE);

        // Posted so ContentLayoutAdjuster runs later on the UI thread, after the pending layout
        // pass, when ll_bottom_layout's size is known.
        ll_bottom_layout.post(new ContentLayoutAdjuster(PrefectureFragment2.this));

        // Every callback, fix or not, calls reloadFirstPage and reloads page 1. Without a callback
        // the list never loads.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @OnClick({R.id.iv_back, R.id.iv_hi, R.id.tv_desc_detail})
    public void onViewClick(View v) {
        // Ids with no case do nothing. iv_hi starts the payment check for chat, and tv_desc_detail
        // reads the about-me text of the person at currentIndex.
        switch (v.getId()) {
            case R.id.ll_detail_panel:
                ActivityLauncher.startTaProfile(this.getActivity(), coverFlowAdapter.getUserOrNull(currentIndex));
                break;
            case R.id.iv_hi:
                checkPayment("chat");
                break;
            case R.id.iv_back:
                this.getActivity().finish();
                break;
            case R.id.tv_desc_detail:
                showMoreInfo(coverFlowAdapter.getUserOrNull(currentIndex).getBaseUserInfo().getAboutMe());
                break;
        }
    }

    /**
     * Builds a full-screen popup with a white background, centred over the activity's decor view.
     * The close icon is wired to DismissClickListener, and outside touches are set not to dismiss
     * it.
     */
    private void showMoreInfo(String info) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_moreifno_layout, null, false);
        TextView tv_content = (TextView) popView.findViewById(R.id.tv_content);
        tv_content.setText(info);
        popView.findViewById(R.id.iv_moreinfo_close).setOnClickListener(new DismissClickListener(this));
        moreInfoPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moreInfoPopup.setAnimationStyle(R.style.popupAnimationAlpha);
        moreInfoPopup.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        moreInfoPopup.setBackgroundDrawable(dw);
        moreInfoPopup.showAtLocation(this.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Addresses the greeting to the adapter's user at position 0, not to currentIndex.
     */
    private GreetRequest buildHiRequest() {
        GreetRequest request = new GreetRequest();
        request.setToken(MYApplication.getInstance().getLoginUser().getToken());
        request.setVersion(AppConfig.getVersion());
        request.setPid(prefectureId);
        request.setToUid(coverFlowAdapter.getUserOrNull(0).getBaseUserInfo().getUid());
        return request;
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void reloadFirstPage() {
        // Passes isAppending as false; since each location callback lands here, a later fix
        // reloads the list from page 1 again.
        isAppending = false;
        page = 1;
        ((PrefecturePresenter) presenter).loadPrefecturePeople(buildListRequest(), isAppending);
    }


    /**
     * Page size is fixed at 20. Coordinates are sent as strings by concatenation, so 31.2 becomes
     * "31.2".
     */
    private PrefectureRequest buildListRequest() {
        PrefectureRequest request = new PrefectureRequest();
        request.setToken(MYApplication.getInstance().getLoginUser().getToken());
        request.setVersion(AppConfig.getVersion());
        request.setPid(prefectureId);
        request.setOrderRand(prefectureType);
        request.setPage(page);
        request.setCount(20);
        if (latitude != -1 && longitude != -1) {
            request.setLatitude(latitude + "");
            request.setLongitude(longitude + "");
        }
        return request;
    }

    @Override
    public void showUsers(List<UserInfo> users) {
        ll_content.setVisibility(View.VISIBLE);
        iv_hi.setVisibility(View.VISIBLE);
        bindUserInfo(users.get(0));
        coverFlowAdapter.appendUsers(users);
        if (TextUtils.isEmpty(getPreferenceString("prefecture_tip_show"))) {
            prefecture_tip_layout.setVisibility(View.VISIBLE);
            putPreferenceString("prefecture_tip_show", "shown");
        }
        hideLoading();
    }

    @Override
    public void loadNextPage() {
        page++;
        isAppending = true;
        ((PrefecturePresenter) presenter).loadPrefecturePeople(buildListRequest(), isAppending);
    }

    @Override
    public void appendUsers(List<UserInfo> users) {
        coverFlowAdapter.appendUsers(users);
        isAppending = false;
        hideLoading();
    }

    @Override
    public void finishRefresh() {
        ((PrefecturePresenter) presenter).greetUser(buildHiRequest());
    }

    @Override
    public void showHiResponse(HiResponse response) {
        hideLoading();
    }

    /**
     * A null user leaves every text as it was.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            tv_desc.setText(userInfo.getBaseUserInfo().getAboutMe());
            tv_name_age.setText(userInfo.getBaseUserInfo().getName() + " " + userInfo.getBaseUserInfo().getAge() + "岁");
            tv_plan_marry_time.setText("期望" + userInfo.getBaseUserInfo().getPlanMarryTime() + "结婚");
            tv_high.setText(userInfo.getBaseUserInfo().getHigh() + "cm");
            tv_constellation.setText(userInfo.getBaseUserInfo().getConstellation());
            tv_annual_income.setText("年收入:" + userInfo.getBaseUserInfo().getAnnualIncome());

            // Keeps the part after the first dash. "A-B" shows "B", and "A" has no dash so it
            // shows as it is. "A-" splits to just ["A"] because split drops trailing empty
            // strings, so it shows "A".
            String abode = userInfo.getBaseUserInfo().getAbode();
            if (abode.contains("-")) {
                String[] strings = abode.split("-");
                if (strings.length > 1) {
                    tv_abode.setText(strings[1]);
                } else {
                    tv_abode.setText(strings[0]);
                }
            } else {
                tv_abode.setText(userInfo.getBaseUserInfo().getAbode());
            }
            // Queued so the line check runs after tv_desc has laid out the new text.
            tv_desc.post(new DescriptionLineChecker(PrefectureFragment2.this));
        }
    }

    @Override
    public void showExploreCondition(PrefectureUpdateEvent event) {
        // Opens the profile of the adapter's user at position 0.
        ActivityLauncher.startTaProfile(this.getActivity(), coverFlowAdapter.getUserOrNull(0));
    }

    @Override
    public void showApiError(TextHolder errorObj) {

    }

    @Override
    public void setPayEnabled(boolean enabled) {
        if (!enabled)
            showLoading();
    }

    @Override
    public void showPayMessage(String msg) {
        // Opens chat with the person at currentIndex.
        ActivityLauncher.openChatWithUser(getActivity(), coverFlowAdapter.getUserOrNull(currentIndex));
    }

    @Override
    public PaymentDetail getPaymentDetail(String uid) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(uid);
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        if (currentIndex >= 0)
            paymentDetail.setHolder(coverFlowAdapter.getUserOrNull(currentIndex).getBaseUserInfo().getUid());
        return paymentDetail;
    }

    /**
     * onViewCreated reads ARG_PID_KEY from the arguments, so the fragment should be built here and
     * not with the bare constructor.
     */
    public static PrefectureFragment2 newInstance(String pid) {
        PrefectureFragment2 fragment = new PrefectureFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PID_KEY, pid);
        fragment.setArguments(args);
        return fragment;
    }

    public void dismissMoreInfo() {
        if (moreInfoPopup != null)
            moreInfoPopup.dismiss();
    }

    /**
     * False before any popup has been created.
     */
    public boolean isMoreInfoShowing() {
        return moreInfoPopup != null ? moreInfoPopup.isShowing() : false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters and stops the client so no later fix calls reloadFirstPage on a destroyed
        // fragment.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        locationListener = null;
        locationClient = null;
    }

    /**
     * Stores coordinates only when the location type is 161; on any other type the earlier values,
     * or -1, stay. Either way it ends in reloadFirstPage, so the list reloads from page 1 on every
     * callback.
     */
    private class LocationListener implements BDLocationListener {

        private static final String TAG = "MyLocationListener";

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            LogUtils.error(TAG, "LocType" + location.getLocType());
            if (location.getLocType() == 161) {
                LogUtils.error(TAG, "Latitude" + location.getLatitude());
                LogUtils.error(TAG, "Longitude" + location.getLongitude());
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                LogUtils.error(TAG, "定位失败");
            }
            reloadFirstPage();
        }
    }

    Handler handler = new Handler();

    UserInfoUpdater infoUpdater = new UserInfoUpdater();

    /**
     * Rebinds the panel to the person at currentIndex and makes it fully opaque and visible. With
     * a null user, bindUserInfo leaves the texts unchanged but the panel still shows.
     */
    class UserInfoUpdater implements Runnable {

        @Override
        public void run() {
            bindUserInfo(coverFlowAdapter.getUserOrNull(currentIndex));
            ll_content.setVisibility(View.VISIBLE);
            ll_content.setAlpha(1.0f);
        }
    }
}
