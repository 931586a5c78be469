/*
 * Shows a swipeable pager of user cards for one prefecture id, with a detail panel describing the
 * card in front. On view creation it reads the prefecture id, rotates the stored sort type for
 * that id, builds the pager and starts location; the first page is requested from the first
 * location callback, with or without coordinates. Paging is driven by onPageSelected reaching the
 * last card, with pageNum and loadingMore shared by loadNextPage, appendUsers, reloadFirstPage and
 * showToast. The presenter answers through the PrefectureView methods, and iv_hi starts a payment
 * check through checkPayment.
 */
package com.mt.marryyou.module.explore.view;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.explore.adapter.PrefecturePagerAdapter;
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

public class PrefectureFragment extends BasePaymentMvpFragment<PrefectureView, PrefecturePresenter>
        implements PrefecturePagerAdapter.OnItemClickListener, PrefectureView, ViewPager.OnPageChangeListener {
    /**
     * Key under which newInstance stores the prefecture id and onViewCreated reads it back; the
     * same id also keys the stored sort type.
     */
    public static final String ARG_KEY_PID = "args_key_pid";
    @Bind(R.id.fancyCoverFlow)
    ViewPager fancyCoverFlow;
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
    @Bind(R.id.iv_animated)
    ImageView iv_animated;
    @Bind(R.id.tv_desc_detail)
    TextView tv_desc_detail;
    @Bind(R.id.ll_detail_panel)
    RelativeLayout ll_content;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout ll_bottom_layout;
    @Bind(R.id.iv_hi)
    View iv_hi;
    @Bind(R.id.prefecture_tip_layout)
    PrefectureTipLayout prefecture_tip_layout;

    PopupWindow popupWindow;
    private PrefecturePagerAdapter adapter;
    private String prefectureId;
    /**
     * Index of the card in front, set by onPageSelected and read by the greeting, payment, profile
     * and panel-refresh paths.
     */
    private int currentIndex;
    private LocationClient locationClient = null;

    /**
     * -1 in either coordinate means no location, and buildListRequest then sends neither.
     */
    private double latitude = -1;
    private double longitude = -1;
    private MyLocationListener locationListener;
    /**
     * Page number of the list request, starting at 1; raised before each next-page request and
     * stepped back in showToast while that request is pending.
     */
    private int pageNum = 1;
    /**
     * True from loadNextPage until appendUsers, showToast or reloadFirstPage clears it;
     * onPageSelected checks it so arriving at the last card again does not ask for a second page.
     */
    private boolean loadingMore;
    private int screenWidth;
    private boolean pageTapped;
    Handler handler = new Handler();
    /**
     * Posted 300 ms after a touch on the pager ends, to restore the detail panel.
     */
    private PanelRevealTask panelRevealTask = new PanelRevealTask();
    private float touchDownX;
    private String sortType;
    /**
     * Lets only the first location callback load the first page.
     */
    private boolean locationReceived = false;

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        // A failed next page is asked for again from the last card.
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
        // Ends the loading state whether or not a next page was pending.
        hideLoading();
    }

    @NonNull
    @Override
    public PrefecturePresenter createPresenter() {
        return new PrefecturePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explore_prefecture;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Precondition: the fragment was built through newInstance, which puts the id into its
        // arguments.
        prefectureId = getArguments().getString(ARG_KEY_PID);
        // sortType keeps the stored value for this visit, defaulting to "1" for a new id, while
        // advancePrefecture stores the next one for the following visit; e.g. stored "3" sends
        // orderRand 3 now and stores "4".
        sortType = getPreferenceString(prefectureId, "1");
        advancePrefecture();
        tv_desc.setMaxLines(3);
        // The greet button stays hidden until showUsers receives a non-empty list.
        iv_hi.setVisibility(View.INVISIBLE);
        ll_bottom_layout.post(new PrefectureLayoutAdjuster(this));
        setupCoverFlow();
        // Within this class the first page is requested from the location callback, so no list
        // loads before location reports once.
        startLocation();
    }

    private void setupCoverFlow() {
        adapter = new PrefecturePagerAdapter(getActivity());
        fancyCoverFlow.setAdapter(adapter);
        fancyCoverFlow.setOnPageChangeListener(this);
        adapter.setListener(this);
        fancyCoverFlow.setOnTouchListener(new PrefectureTouchListener(this));
    }

    /**
     * ACTION_DOWN records the start x; ACTION_MOVE sets the panel's alpha to the share of screen
     * width not yet dragged, e.g. a 270 px drag on a 1080 px screen gives (1080-270)/1080 = 0.75;
     * ACTION_UP hides the panel and posts PanelRevealTask, which binds whatever card is current
     * 300 ms later. Package-visible so objects built with this fragment can call it.
     */
    void handleCoverTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                pageTapped = false;
                break;
            case MotionEvent.ACTION_UP:
                ll_content.setVisibility(View.GONE);
                handler.postDelayed(panelRevealTask, 300);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - touchDownX);
                float percent = (screenWidth - moveX) / screenWidth;
                ll_content.setAlpha(percent);
                break;
        }
    }

    /**
     * 开启定位.
     */
    private void startLocation() {
        locationListener = new MyLocationListener();
        locationClient = new LocationClient(getActivity().getApplicationContext());
        // onDestroy unregisters this same listener and stops this client.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 利用sharePreference作为记录上次发现faxian类型,将其做+1处理,更新sharePreference.
     */
    private void advancePrefecture() {
        // Cycles the stored value 1→2→3→4→5→1; a stored number outside 1 to 5 writes nothing, and
        // a non-numeric one makes parseInt throw NumberFormatException.
        switch (Integer.parseInt(sortType)) {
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
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // E.g. with 20 cards loaded, selecting position 19 calls loadNextPage unless a request is
        // already pending.
        currentIndex = position;
        bindUser(adapter.getUser(position));

        if (currentIndex == adapter.getUserCount() - 1 && !loadingMore) {
            loadNextPage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageItemClick(int position) {
        pageTapped = true;
        ActivityLauncher.startTaProfile(getActivity(), adapter.getUser(position));
    }

    @OnClick({R.id.iv_hi, R.id.tv_desc_detail, R.id.iv_back})
    public void onViewClick(View view) {
        // iv_hi does not greet directly but goes through checkPayment with the "chat" key; iv_back
        // finishes the host activity.
        switch (view.getId()) {
            case R.id.ll_detail_panel:
                ActivityLauncher.startTaProfile(getActivity(), adapter.getUser(currentIndex));
                break;
            case R.id.iv_hi:
                checkPayment("chat");
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_desc_detail:
                // Shows the current user's full about-me text, which the panel cuts at three
                // lines.
                showMoreInfo(adapter.getUser(currentIndex).getBaseUserInfo().getAboutMe());
                break;
        }
    }

    /**
     * The new window replaces popupWindow, so dismissPopup and isPopupShowing act on the latest
     * popup.
     */
    private void showMoreInfo(String content) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_moreifno_layout, null, false);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText(content);
        layout.findViewById(R.id.iv_moreinfo_close).setOnClickListener(new PrefectureDismissListener(this));
        popupWindow = new PopupWindow(layout, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popupAnimationAlpha);
        popupWindow.setOutsideTouchable(false);
        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private GreetRequest buildHiRequest() {
        GreetRequest greetRequest = new GreetRequest();
        // Precondition: a user is logged in; buildListRequest is the only builder here that
        // handles a missing login user.
        greetRequest.setToken(MYApplication.getInstance().getLoginUser().getToken());
        greetRequest.setVersion(AppConfig.getVersion());
        greetRequest.setPid(prefectureId);
        // The greeting target is the user on the current card.
        greetRequest.setToUid(adapter.getUser(currentIndex).getBaseUserInfo().getUid());
        return greetRequest;
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void reloadFirstPage() {
        loadingMore = false;
        pageNum = 1;
        presenter.loadPrefecturePeople(buildListRequest(), loadingMore);
    }

    private PrefectureRequest buildListRequest() {
        PrefectureRequest request = new PrefectureRequest();
        LoginUser user = MYApplication.getInstance().getLoginUser();
        String token;
        String search_gender;
        if (user == null) {
            // Visitors send a fixed visitor token and the gender stored under "visitor_gender";
            // logged-in users send their own token and gender.
            token = "i-am-visitor";
            search_gender = getPreferenceString("visitor_gender");
        } else {
            token = user.getToken();
            search_gender = user.getGender() + "";
        }
        request.setToken(token);
        request.setGender(search_gender);
        request.setVersion(AppConfig.getVersion());
        request.setPid(prefectureId);
        request.setOrderRand(sortType);
        request.setPage(pageNum);
        // With 20 per page, a full first page reaches index 19 before page 2 is asked for.
        request.setCount(20);
        // Coordinates go out only when both are set; before a fix, or after a failed one, the
        // request carries none.
        if (latitude != -1 && longitude != -1) {
            request.setLatitude(latitude + "");
            request.setLongitude(longitude + "");
        }
        return request;
    }

    @Override
    public void showUsers(List<UserInfo> data) {
        // An empty list leaves the panel and greet button as they were and only ends loading.
        if (!data.isEmpty()) {
            ll_content.setVisibility(View.VISIBLE);
            iv_hi.setVisibility(View.VISIBLE);
            // The panel is bound straight from data.get(0) rather than through the adapter.
            bindUser(data.get(0));
            fancyCoverFlow.setCurrentItem(0);
            adapter.addUsers(data);
            // Shown once: a non-empty "prefecture_tip_show" preference suppresses the tip on later
            // loads.
            if (TextUtils.isEmpty(getPreferenceString("prefecture_tip_show"))) {
                prefecture_tip_layout.setVisibility(View.VISIBLE);
                putPreferenceString("prefecture_tip_show", "shown");
            }
        }
        hideLoading();
    }

    @Override
    public void loadNextPage() {
        pageNum++;
        loadingMore = true;
        presenter.loadPrefecturePeople(buildListRequest(), loadingMore);
    }

    @Override
    public void appendUsers(List<UserInfo> data) {
        // Clearing loadingMore lets the next arrival at the last card ask for another page.
        adapter.addUsers(data);
        loadingMore = false;
        hideLoading();
    }

    @Override
    public void finishRefresh() {
        // Sends the greeting for the card in front, built by buildHiRequest.
        presenter.greetUser(buildHiRequest());
    }


    @Override
    public void showHiResponse(HiResponse data) {
        hideLoading();
    }

    private class MyLocationListener implements BDLocationListener {
        private static final String TAG = "MyLocationListener";

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (!locationReceived) {
                locationReceived = true;
                LogUtils.error(TAG, "LocType" + bdLocation.getLocType());
                if (bdLocation.getLocType() == 161) {
                    LogUtils.error(TAG, "Latitude" + bdLocation.getLatitude());
                    LogUtils.error(TAG, "Longitude" + bdLocation.getLongitude());
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                } else {
                    LogUtils.error(TAG, "定位失败");
                }
                reloadFirstPage();
            }
        }
    }

    private void bindUser(UserInfo user) {
        // A null user leaves the panel unchanged.
        if (user != null) {
            // Undoes any fade left from a drag in handleCoverTouch.
            ll_content.setAlpha(1.0f);
            tv_desc.setText(user.getBaseUserInfo().getAboutMe());
            tv_name_age.setText(user.getBaseUserInfo().getName() + " " + user.getBaseUserInfo().getAge() + "岁");
            tv_plan_marry_time.setText("期望" + user.getBaseUserInfo().getPlanMarryTime() + "结婚");
            tv_high.setText(user.getBaseUserInfo().getHigh() + "cm");
            tv_constellation.setText(user.getBaseUserInfo().getConstellation());
            tv_annual_income.setText("年收入:" + user.getBaseUserInfo().getAnnualIncome());
            String abode = user.getBaseUserInfo().getAbode();
            // Shows the part after the first dash when there is one, e.g. "X-Y" shows "Y", while
            // "X-" splits to ["X"] and shows "X".
            if (abode.contains("-")) {
                String[] abodes = abode.split("-");
                if (abodes.length > 1)
                    tv_abode.setText(abodes[1]);
                else
                    tv_abode.setText(abodes[0]);
            } else {
                tv_abode.setText(user.getBaseUserInfo().getAbode());
            }
            // Posted so it runs later on the UI thread, after this text change.
            tv_desc.post(new PrefectureDetailToggle(this));
        }
    }

    @Override
    public void showApiError(TextHolder textHolder) {
        // The holder's value serves as an adapter index; the user there, if any, gets its status
        // talk flag set to 1.
        UserInfo user = adapter.getUser(textHolder.getValue());
        if (user != null) {
            user.getStatus().setIsTalk(1);
        }
    }

    @Override
    public void showExploreCondition(PrefectureUpdateEvent content) {
        // Opens the profile of the first loaded card, not the current one.
        ActivityLauncher.startTaProfile(getActivity(), adapter.getUser(0));
    }

    @Override
    public void setPayEnabled(boolean available) {
        // Only the unavailable case acts, by showing loading; true does nothing here.
        if (!available) {
            showLoading();
        }
    }

    @Override
    public void showPayMessage(String msg) {
        ActivityLauncher.startTaProfile(getActivity(), adapter.getUser(currentIndex));
    }

    @Override
    public PaymentDetail getPaymentDetail(String orderPrice) {
        PaymentDetail detail = new PaymentDetail();
        detail.setBankAccount(orderPrice);
        detail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        if (currentIndex >= 0) {
            detail.setHolder(adapter.getUser(currentIndex).getBaseUserInfo().getUid());
        }
        return detail;
    }

    /**
     * The only path shown that sets ARG_KEY_PID, which onViewCreated reads.
     */
    public static PrefectureFragment newInstance(String prefectureId) {
        PrefectureFragment prefectureFragment = new PrefectureFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY_PID, prefectureId);
        prefectureFragment.setArguments(bundle);
        return prefectureFragment;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        // False when no popup has been created yet.
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates and drops the listener so no later callback reaches this
        // fragment.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        locationListener = null;
        locationClient = null;
    }

    /**
     * Rebinds the panel for whichever card is current when it runs, then shows it fully opaque
     * after a drag hid or faded it.
     */
    class PanelRevealTask implements Runnable {
        @Override
        public void run() {
            bindUser(adapter.getUser(currentIndex));
            ll_content.setVisibility(View.VISIBLE);
            ll_content.setAlpha(1.0f);
        }
    }
}
