/*
 * Settings screen that shows the app name and version, the cache size and a switch for new-message
 * notifications. It routes taps on its rows to web pages, native screens, an update check,
 * sharing, cache clearing, close-account and logout. Cache-size work is queued as a CacheSizeTask
 * on BackgroundExecutor, while clearing and logout go through a LogoutPresenter that reports back
 * through the MineDetailView callbacks. The activity registers with EventBus in setupViews,
 * unregisters in onDestroy, and finishes when an EmptyHolderB event arrives.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.chat.HxSdkModel;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.module.mine.presenter.LogoutPresenter;
import com.mt.marryyou.module.mine.view.MineDetailView;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.UpdateChecker;
import com.mt.marryyou.utils.AccountHelper.SettingEvents;
import com.mt.marryyou.widget.ShareLayout;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

/**
 * Implements MineDetailView so the LogoutPresenter can call back into it; presenter is the
 * inherited field that createPresenter fills.
 */
public class SettingActivity extends BaseMvpActivity implements MineDetailView {

    private static final String TAG = "SettingActivity";
    /**
     * Replaced by a new dialog on each logout tap, so this field only ever holds the latest one.
     */
    MyTipDialog logoutDialog;
    @Bind(R.id.tv_app_version)
    TextView tv_app_version;
    @Bind(R.id.share_layout)
    ShareLayout share_layout;
    @Bind(R.id.tv_cache_size)
    TextView tv_cache_size;
    @Bind(R.id.cb_new_msg_notification)
    CheckBox cb_new_msg_notification;

    /**
     * Each call queues a new CacheSizeTask holding this activity. It runs once during setup and
     * again after every successful clear.
     */
    private void clearCacheInBackground() {
        BackgroundExecutor.getInstance().execute(new CacheSizeTask(SettingActivity.this));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, whose return type lets callers get a LogoutPresenter without
        // a cast.
        return newPresenter();
    }

    @Override
    public void initViews() {
        tv_title.setText("设置");
        // The right-hand title view is hidden because nothing on this screen uses it.
        tv_right.setVisibility(View.GONE);
    }

    @NonNull
    public LogoutPresenter newPresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews reads cb_new_msg_notification and tv_app_version, so it must run after the
        // layout is set.
        setContentView(R.layout.mine_activity_setting);
        LogUtils.error(TAG, "onCreate");

        setupViews();
    }

    private void setupViews() {
        // Paired with the unregister call in onDestroy; events are delivered to
        // onEventMainThread(EmptyHolderB).
        EventBus.getDefault().register(this);

        // The checkbox state is set before its listener is attached, so this initial setChecked
        // does not fire ChatNotificationSwitchListener.
        if (((HxSdkModel) ChatSession.getInstance().getModel()).isMsgNotificationEnabled()) {
            cb_new_msg_notification.setChecked(true);
        } else {
            cb_new_msg_notification.setChecked(false);
        }

        cb_new_msg_notification.setOnCheckedChangeListener(new ChatNotificationSwitchListener(this));


         // 应用名 + 版本名
        tv_app_version.setText(getString(R.string.app_short_name) + " " + CommonUtils.getAppVersionName(MYApplication.getInstance()));
        clearCacheInBackground();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super就不会保存状态.
    }

    @OnClick({R.id.rl_blacklist, R.id.rl_help_and_feedback, R.id.tv_logout, R.id.rl_update, R.id.rl_share_friends, R.id.rl_aboutus, R.id.rl_clear_cache, R.id.rl_close_account, R.id.rl_break_the_rule, R.id.tv_left})
    public void onViewClick(View view) {

        // Each case matches an id from the @OnClick list; any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {

            // 网页
            case R.id.rl_break_the_rule:
                ActivityLauncher.startH5(this, "友善度规范", AppConfig.getBannerUrl());
                break;
            case R.id.rl_help_and_feedback:
                ActivityLauncher.startH5(this, "帮助与反馈", AppConfig.getExplainNewUrl());
                break;
            case R.id.rl_aboutus:
                // Appends the device id to the about-page address as the arg query parameter.
                String url = AppConfig.getAboutUrl() + "?arg=" + DeviceUtils.getDeviceId(this);
                ActivityLauncher.startH5(this, "关于我们", url);
                break;

            // 原生界面
            case R.id.rl_blacklist:
                ActivityLauncher.startBlackList(this);
                break;
            case R.id.rl_update:
                // The update result is reported to a SettingActionListener holding this activity;
                // UpdateChecker.unregisterListener is called in onDestroy.
                UpdateChecker.checkUpdateWithCallback(this, MYApplication.getInstance().getChannel(), new SettingActionListener(this));
                break;

            // 其他
            case R.id.rl_share_friends:
                // simpleContent and defaultContent hold the same text built from the app short
                // name. share_layout is made visible only after its data has been set.
                UMImage umImage = new UMImage(this, R.drawable.app_logo);

                String appName = getString(R.string.app_short_name);
                String simpleContent = appName + "高端真实婚恋平台。虚拟的世界，我们来真的。快来认证真实身份，找对的人结婚。";
                String defaultContent = appName + "高端真实婚恋平台。虚拟的世界，我们来真的。快来认证真实身份，找对的人结婚。";
                String title = appName + "高端真实验证婚恋平台";

                share_layout.setShareData(umImage, title, "http://m.datingapp.example/", simpleContent, defaultContent, "app", "0");
                share_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_close_account:
                // The close-account event (Setting) is recorded before the close-account screen starts.
                SettingEvents.trackInstallCancellation(this);
                ActivityLauncher.startCloseAccount(SettingActivity.this);
                break;
            case R.id.rl_clear_cache:
                ((LogoutPresenter) presenter).clearCache();
                break;

            case R.id.tv_logout:
                // 弹窗提醒
                showLogoutDialog();
                break;
            case R.id.tv_left:
                // Closes the screen. onDestroy then unregisters from EventBus and UpdateChecker.
                SettingActivity.this.finish();
                break;
        }
    }

    /**
     * The dialog is shown first and configured afterwards through setConfig. It asks the user to
     * confirm quitting; confirm goes to a LogoutClickListener and cancel to a
     * ClearCacheClickListener, and both hold this activity.
     */
    private void showLogoutDialog() {
        logoutDialog = new MyTipDialog();
        logoutDialog.show(getSupportFragmentManager(),"MyTipDialog");
        final TipDialogOptions options = new TipDialogOptions();
        options.setMessage("确定退出吗？");
        options.setCancelText("取消");
        options.setCancelListener(new ClearCacheClickListener(this));
        options.setConfirmText("确定");
        options.setConfirmListener(new LogoutClickListener(this));
        logoutDialog.setConfig(options);
    }

    /**
     * Package-visible so other classes in this package can call it; it casts the inherited
     * presenter to LogoutPresenter.
     */
    final void logout() {
        ((LogoutPresenter) presenter).logout();
    }

    private void logoutIm() {
        // Logs out of the chat SDK with true as the first argument; the result arrives in a
        // LogoutCallback that holds this activity.
        HxSdkHelper.getInstance().logout(true, new LogoutCallback(this));
    }


    @Override
    public void showToast(String message) {
        // Also dismisses the loading dialog, so any message shown here ends the loading state.
        ToastUtils.showToast(this, message);
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {

        logoutIm();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showContent() {
        // After a successful clear, this shows a success toast and queues a new CacheSizeTask.
        dismissLoadingDialog();
        ToastUtils.showToast(this, "清除成功");
        clearCacheInBackground();
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    /**
     * While the activity is registered, EventBus calls this on the main thread for each posted
     * EmptyHolderB, and each call closes the screen.
     */
    public void onEventMainThread(EmptyHolderB holder) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        UpdateChecker.unregisterListener();
    }
}
