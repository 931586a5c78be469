/*
 * Shows a paged list of candidate users to a logged-in member, together with filter criteria, a
 * once-a-day activity dialog, a tip dialog for system notices and a one-time hint. Each list
 * request goes through HuntPresenter with a HuntForm built from the login token, pageIndex,
 * PAGE_SIZE and filter, plus loadType; the overridden view callbacks then fill or extend the
 * adapter. setupViews starts with TYPE_FIRST, and when page 0 arrives showUserList switches to
 * TYPE_NONE and runs the daily activity check, which either fetches activities or falls through to
 * notifications and the hint. The filter button blurs a screenshot and opens the criteria screen,
 * whose result resets pageIndex and filter and reloads. Like and chat actions store selectedUser
 * and go through a payment check before acting.
 */
package com.mt.marryyou.module.main.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.AppNotification;
import com.mt.marryyou.common.bean.AppSystemNotification;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.event.RefreshEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.notification.NotificationCenter;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.hunt.SpouseCriteriaFragment;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.bean.HuoDong;
import com.mt.marryyou.module.hunt.model.HuoDongDialogDismissedEvent;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.hunt.view.HuoDongDialogFragment;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.main.presenter.HuntPresenter;
import com.mt.marryyou.module.main.form.HuntForm;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.msg.bean.Hello;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.blur.BlurUtils;
import com.mt.marryyou.utils.AccountHelper.ActivityEvents;
import com.mt.marryyou.utils.AccountHelper.USelectorEvents;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 登录用户的狩猎列表界面
 */
public class LoginHuntFragment extends BaseHuntFragment
{
    private static final int PAGE_SIZE = 10;//分页尺寸

    /**
     * Load types passed to the presenter through loadType; within this class only TYPE_NONE and
     * TYPE_FIRST are ever assigned, and TYPE_FIRST marks the first load after setup or after a new
     * filter.
     */
    public final static int TYPE_NONE = -1;
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;
    public final static int TYPE_THIRD = 3;
    public final static int TYPE_FOURTH = 4;


    /**
     * Passed when the criteria screen is launched through the parent fragment, and matched in
     * onActivityResult.
     */
    private static final int REQUEST_SPOUSE_CRITERIA = 1000;//请求筛选标准

    int pageIndex = 1;//初始分页索引
    Filter filter;//筛选标准
    private BlurUtils blurUtils;


    /**
     * The user that a pending like or chat is about; set by onLikeClick and showUserHolder, and
     * read by showPayMessage and getPaymentDetail.
     */
    protected UserInfo selectedUser;
    /**
     * Each dialog is created at most once, because these fields are only assigned when null and
     * are never cleared.
     */
    HuoDongDialogFragment huoDongDialog;
    MyTipDialog tipDialog;

    int loadType = TYPE_NONE;//加载类型

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

        fab.attachToListView((AbsListView) contentView.getRefreshableView(),null,scrollListener);
        fab.setColorNormal(0);
        fab.setColorPressed(0);
        fab.setColorRipple(0);

        blurUtils = new BlurUtils(getActivity());

        updateCriteriaIcon(true);

        contentView.setOnRefreshListener(new LoginHuntRefreshListener(this));
        contentView.setOnItemClickListener(this);
        tvTitle.setOnTouchListener(new LoginHuntReloadCallback(this));
        // The first page request goes out with TYPE_FIRST; showUserList switches loadType back to
        // TYPE_NONE once page 0 arrives.
        loadType = TYPE_FIRST;
        showPageWithMore(0, false);
        finishRefresh();//加载打招呼设置
    }

    private void showHuoDongDialog(ArrayList<HuoDong> list) {
        try {
            // Only the first call builds the dialog, which cannot be cancelled by the back key;
            // any exception while showing it is printed and swallowed.
            if (null == huoDongDialog) {
                huoDongDialog = new HuoDongDialogFragment();
                huoDongDialog.setCancelable(false);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
                huoDongDialog.show(transaction, "HuoDongDialogFragment");
                Bundle bundle = new Bundle();
                // The activity list reaches the dialog as a Serializable argument under the key
                // args_huodong.
                bundle.putSerializable("args_huodong", list);
                huoDongDialog.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //-----------------------------------视图操作------------------------------------
    public HuntPresenter createPresenter() {
        return new HuntPresenter();
    }


    @Override
    public void showUserList(List list) {
        super.showUserList(list);
        // Only a first-page result (currentPage 0) resets loadType to TYPE_NONE, shows the refresh
        // spinner and starts the daily activity check.
        if(currentPage==0){
            loadType = TYPE_NONE;
            contentView.setRefreshing(true);
            loadHuoDongData();
        }
    }



    private void refreshTipVisibility(){

        LogUtils.error("ifNeedShowTip","ifNeedShowTip");
        // The hint appears once for a logged-in user: the first call finds no stored value, shows
        // the hint and stores "show", and every later call hides it.
        String s = getPreferenceString("hunt_tip_show", "");
        LoginUser loginUser = MYApplication.getInstance().getLoginUser();
        if(loginUser!=null&&TextUtils.isEmpty(s)){
            hunt_tip_layout.setVisibility(View.VISIBLE);
            putPreferenceString("hunt_tip_show","show");
        }else{
            hunt_tip_layout.setVisibility(View.GONE);
        }

    }

    private void loadHuoDongData() {

        // The key is today's date as yyyyMMdd followed by the login token, so it changes each day
        // and for each account; with no login user the method does nothing.
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        LoginUser loginUser = MYApplication.getInstance().getLoginUser();
        if(loginUser!=null){
            String day = format.format(instance.getTime());
            day+=loginUser.getToken();
            String prefrence_key_huo_dong = getPreferenceString("prefrence_key_huo_dong");
            // The key is only written in showHuoDongList when the dialog is actually shown. An
            // empty result or an open overlay therefore leads to another fetch next time.
            if(!day.equals(prefrence_key_huo_dong)){
                LogUtils.error("doOtherInBackground","loadHuoDongData");
                ((HuntPresenter) presenter).loadHuntActivities();
            }else {
                // If the activity dialog was already shown today, the first pending notification
                // is checked instead: only a "system" notification of type "1" raises the tip
                // dialog with its alert, and it is then removed so it shows once. The cast assumes
                // every "system" notification is an AppSystemNotification.
                List<AppNotification> notification = NotificationCenter.getInstance().getNotifications();
                if(notification!=null&&!notification.isEmpty()){
                    AppNotification appNotification = notification.get(0);
                    if("system".equals(appNotification.getAction())){
                        AppSystemNotification notification1= (AppSystemNotification) appNotification;
                        if(notification1.getType().equals("1")){
                            showTipDialog(notification1.getAlert());
                            NotificationCenter.getInstance().removeNotification(notification1);
                        }
                    }
                }
                LogUtils.error("Dialog","ifNeedShowTip");
                // The one-time hint is refreshed only on this branch or when the activity dialog
                // is dismissed (showHuntBean).
                refreshTipVisibility();
            }

        }
    }

    private void showTipDialog(String content) {
        try {
            // Only the first tip reaches the screen; later alerts do nothing because tipDialog is
            // kept.
            if(null==tipDialog){
                tipDialog = new MyTipDialog();
                tipDialog.show(getChildFragmentManager(), "MyTipDialog");
                TipDialogOptions options = new TipDialogOptions();
                options.setMessage(content);
                options.setCancelText("取消");
                options.setCancelListener(new LoginHuntRetryClickListener(this));
                options.setConfirmText("确定");
                options.setConfirmListener(new LoginHuntActionClickListener(this));
                tipDialog.setConfig(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------数据加载-----------------------------------------
    @Override
    public void showPageWithMore(int page, boolean pullToRefresh) {
       // A visitor triggers no request; instead a RefreshEvent is posted on the EventBus for its
       // subscribers.
       if(MYApplication.getInstance().getLoginUser()==null){
            //未登录时发出刷新事件
            EventBus.getDefault().post(new RefreshEvent());
        }else{
            //刷新
            ((HuntPresenter) presenter).loadHunt(page, pullToRefresh, buildHuntParams(),false,loadType);
        }
    }

    @Override
    public void showLoading(boolean loadMore) {
    }

    @Override
    public void showLoadError(boolean pullToRefresh, String errorMsg) {
        // The error view replaces the list only when the message is the no-network string and the
        // request was not a pull-to-refresh; the message is shown as a toast in every case.
        hideLoading();
        loading = false;
        contentView.onRefreshComplete();
        if (getString(R.string.no_net_connect).equals(errorMsg)&&!pullToRefresh&&!loading) {
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        ToastUtils.showToast(getActivity(), errorMsg);
    }

    @Override
    public void showPage(int page) {
        if(MYApplication.getInstance().getLoginUser()!=null){
            loading = true;
            // pageIndex is raised before the form is built, so after setup (pageIndex 1) the first
            // call requests index 2, the next 3; onActivityResult resets it to 1.
            pageIndex++;
            ((HuntPresenter) presenter).loadHunt(page, true, buildHuntParams(),true,loadType);            //此界面为登录用户,那么按照正常逻辑进行加载
        }else{
            //未登录时发出刷新事件
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    private HuntForm buildHuntParams() {
        HuntForm huntCriteria = new HuntForm();
        // getLoginUser() is used without a null check, so the form may only be built while someone
        // is logged in, which showPageWithMore and showPage check first.
        huntCriteria.setToken(MYApplication.getInstance().getLoginUser().getToken());
        huntCriteria.setPageIndex(pageIndex);//跳页
        huntCriteria.setPageSize(PAGE_SIZE);//每页加载十条.
        huntCriteria.setFilter(filter);
        return huntCriteria;
    }

    @Override
    public void appendUserList(List list) {
        loading = false;
        // A null list only ends the refresh, and an empty list shows a "no more data" toast.
        // Otherwise the saved online-status preference is applied to the adapter before the rows
        // are added.
        if (null != list) {
            if (list.isEmpty()) {
                ToastUtils.showToast(getActivity(), "没有更多数据了！");
            } else {
                String onlineStatus = getPreferenceString("view_online_status");
                adapter.setOnlineFilter(onlineStatus);
                adapter.addAll(list);
            }
        }
        contentView.onRefreshComplete();
    }

    //更新列表中用户的信息
    @Override
    public void updateUserInfo(UserInfo UserInfo, boolean addLike) {
        // The adapter's copy of the user is replaced only for a like change, but the list redraws
        // and the loading state clears either way.
        if(addLike){
            adapter.updateUser(UserInfo);
        }
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showHuoDongList(ArrayList list) {
        if(null!=list&&!list.isEmpty()){
            // The activity dialog is skipped while MainActivity shows its own tip dialog; the host
            // must be a MainActivity, or this cast fails.
            if(!((MainActivity)getActivity()).isTipDialogVisible()){
                showHuoDongDialog(list);
                Calendar instance = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String day = format.format(instance.getTime());
                day+=MYApplication.getInstance().getLoginUser().getToken();
                // Storing today's key stops loadHuoDongData from fetching again until the date or
                // the token changes; tvLeft stays activated until the user opens the activity
                // list.
                putPreferenceString("prefrence_key_huo_dong",day);
                tvLeft.setActivated(true);
            }
        }
    }






    @OnClick({R.id.tv_right, R.id.errorView,R.id.fab,R.id.tv_left,R.id.tv_op})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.errorView:
                // Retrying from the error view reloads with the current pageIndex and filter.
                showPageWithMore(1, false);
                break;
            case R.id.tv_left:
                ActivityEvents.trackActivityEntryClick(getActivity());
                ActivityLauncher.startHuoDongList(getActivity());
                tvLeft.setActivated(false);
                break;
            case R.id.tv_right:
                if (null != filter) {
                    // The tip text is copied into the filter's extra before the screenshot is
                    // blurred, so the criteria screen receives it along with the filter.
                    filter.setExtra(tvTip.getText().toString().trim());
                }
                cancelFling();
                Bitmap bitmap = ((MainActivity) getActivity()).captureScaledScreenshot();
                // The screenshot is blurred on the background executor and delivered on the main
                // thread. There BitmapSubscriber, in parent mode, opens the criteria screen
                // through the parent fragment.
                BlurUtils.blur(getActivity(), bitmap, 16, 0.0F).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(MainThreadExecutor.getInstance().getScheduler()).subscribe(new BitmapSubscriber(BitmapSubscriber.MODE_PARENT));
                break;
            case R.id.tv_op:
                ActivityLauncher.startExplore(getActivity());
                break;
            case R.id.fab:
                USelectorEvents.trackURecommend(getActivity());
                ActivityLauncher.startTodayRecommend(getActivity());
                break;

        }
    }




    public static LoginHuntFragment newInstance() {
        return new LoginHuntFragment();
    }

    private void showCriteriaFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        Fragment f = fm.findFragmentById(R.id.fl_container);
        // A criteria fragment already in fl_container is reused as it is and keeps the filter it
        // was created with; a new one is built only from the current filter.
        if (null == f) {
            f = SpouseCriteriaFragment.newInstance(filter);
            beginTransaction.add(R.id.fl_container, f);
        }

        beginTransaction.show(f);
        beginTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The blur background is hidden and the list restored for any result, including a cancel.
        iv_blur_bg.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        getActivity();
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {
            case REQUEST_SPOUSE_CRITERIA:
                // An OK result must carry a Filter under this key, otherwise filter.getExtra()
                // below throws.
                filter = (Filter) data.getSerializableExtra("extra_key_spouse_criteria");
                pageIndex = 1;//跳页
                loadType = TYPE_FIRST;
                // A filter with an empty extra counts as no filter: it is dropped, the tip row
                // hides and the placeholder text returns. Either way the list reloads with
                // pageIndex 1 and TYPE_FIRST.
                if(!TextUtils.isEmpty(filter.getExtra())){
                    tvTip.setText(filter.getExtra());
                    rl_tips.setVisibility(View.VISIBLE);
                    updateCriteriaIcon(false);
                }else {

                    tvTip.setText("请选择筛选标准");
                    filter = null;
                    rl_tips.setVisibility(View.GONE);
                    updateCriteriaIcon(true);
                }
                showPageWithMore(1,false);
                break;
            }

        }
    }

    @Override
    public void showPayMessage(String action) {
        // Without a selected user nothing happens. "like" and "chat" are the strings onLikeClick
        // and showUserHolder pass to checkPayment.
        if(selectedUser!=null){
            if(action == "like"){
                ((HuntPresenter) presenter).toggleLike(selectedUser);
            }else if(action == "chat"){
                ActivityLauncher.openChatWithUser(getActivity(),selectedUser);
            }
        }
    }

    @Override
    public PaymentDetail getPaymentDetail(String paymentWay) {
        // The uid is set only when a user has been selected, and the token needs a logged-in user.
        PaymentDetail detail = new PaymentDetail();
        detail.setPaymentWay(paymentWay);
        detail.setToken(MYApplication.getInstance().getLoginUser().getToken());
        if(selectedUser!=null){
            detail.setUid( selectedUser.getBaseUserInfo().getUid());
        }
        return detail;
    }

    @Override
    public void onLikeClick(UserInfo userinfo) {
        // Stored so that the payment callbacks that follow act on this user.
        this.selectedUser = userinfo;
        // Liking (liked == 0) goes through checkPayment first. Un-liking toggles at once.
        if(selectedUser.getStatus().getLiked() == 0){
            checkPayment("like");
        }else{
            ((HuntPresenter) presenter).toggleLike(selectedUser);
        }
    }

    @Override
    public void showCriteria(HuntCriteria event) {
        // Users are matched by uid; an event for a user who is not in the list is ignored.
        UserInfo info = adapter.findUserByUid(event.getUid());
        if(null!=info){
            info.getStatus().setLiked(event.getLiked());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTextHolder(TextHolder textHolder) {
        // The holder's value is used as a uid, and the matching user is marked as talked to
        // (isTalk 1).
        UserInfo info = adapter.findUserByUid(textHolder.getValue());
        if(null!=info){
            info.getStatus().setIsTalk(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserHolder(UserInfoHolder textHolder) {
        // Stores the user and runs the payment check with "chat", which showPayMessage matches to
        // open a chat.
        selectedUser = textHolder.getUserInfo();
        checkPayment("chat");
    }

    @Override
    public void showEmptyHolder(EmptyHolderF emptyHolder) {
        if(null!=adapter){
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void finishRefresh() {
        ((HuntPresenter) presenter).loadSetupHello();
    }

    @Override
    public void showSetupHello(SetupHelloResponse response) {
        // The stored greeting is the content of the first greeting with select 1, and only when
        // helloSwitch is 1. For example, switch 1 with selects 0, 1, 1 stores the second greeting.
        // Switch 0, no selected greeting or a null response stores an empty string.
        if(null!=response&&null!=response.getHello()){
            String value = "";
            if(response.getHello().getHelloSwitch()==1){
                for(Hello hello:response.getHello().getGreetings()){
            	    if(hello.getSelect()==1){
            		    value = hello.getContent();
            		    break;
            	    }
                }
            }
            putPreferenceString("pref_key_chat_hello",value);
        }else{
            putPreferenceString("pref_key_chat_hello","");
        }
    }

    @Override
    public void showHuntBean(HuoDongDialogDismissedEvent event) {
        // Runs once the activity dialog is dismissed, so the one-time hint appears after that
        // dialog is gone.
        LogUtils.error("handleCloseHuoDongDialogEvent", "ifNeedShowTip");
        refreshTipVisibility();
    }

    /**
     * Receives the blurred bitmap and picks the next screen by mode. Parent mode opens the spouse
     * criteria screen through the parent fragment with REQUEST_SPOUSE_CRITERIA. Activity mode
     * calls startLikeEachOther with user, which only the two-argument constructor sets.
     */
    private class BitmapSubscriber extends Subscriber {

        private UserInfo user;

        public BitmapSubscriber(UserInfo user,int mode){
            this.mode = mode;
            this.user = user;
        }

        public BitmapSubscriber(int mode){
            this.mode = mode;
        }

        private int mode;
        public static final int MODE_PARENT = 0;
        public static final int MODE_ACTIVITY = 1;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            dispatchBitmap((Bitmap) o);
        }

        public void dispatchBitmap(Bitmap bitmap) {
            switch (mode){
                case MODE_PARENT:
                    // Requires the parent fragment to be a MainHuntContainerFragment.
                    ActivityLauncher.startSpouseCriteriaFromFragment((MainHuntContainerFragment) getParentFragment(), REQUEST_SPOUSE_CRITERIA, filter,bitmap);
                    break;
                case MODE_ACTIVITY:
                    ActivityLauncher.startLikeEachOther(getActivity(), user, bitmap);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasFragment() {
        // True only while the activity dialog exists and is visible.
        return null!=huoDongDialog?huoDongDialog.isVisible():false;
    }


    public boolean isCriteriaShowing(){
        Fragment fragment = findCriteriaFragment();
        // The criteria screen counts as showing only when a fragment sits in fl_container and is
        // visible.
        return (fragment != null) ? fragment.isVisible() : false;
    }

    private Fragment findCriteriaFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fl_container);
    }

    public void hideCriteriaFragment(){
        // Restores the list and hides the blur background before hiding the criteria fragment;
        // with no fragment present, only the views change.
        contentView.setVisibility(View.VISIBLE);
        iv_blur_bg.setVisibility(View.GONE);
        Fragment fragment = findCriteriaFragment();
        if (fragment != null) getChildFragmentManager().beginTransaction().hide(fragment).commit();
    }

}
