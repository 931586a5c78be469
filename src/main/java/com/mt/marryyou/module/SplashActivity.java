/*
 * Runs the splash screen. It asks the presenter for a channel logo and a switch config and, when a
 * login user is already stored, for a token login. The presenter answers through the ChannelView
 * methods: showChannelLogo draws the logo, showChannelLogin saves the returned user into
 * MYApplication and preferences, and showChannelMessage reports failure. When an animation using
 * BgZoomListener ends, that saved user picks the next screen, so routing depends on whether a
 * login reply was stored before the animation finished.
 */
package com.mt.marryyou.module;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.module.main.bean.ChannelLogo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.presenter.ChannelLogoPresenter;
import com.mt.marryyou.module.main.response.ChannelLogoResponse;
import com.mt.marryyou.module.main.view.ChannelView;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Splash screen. It starts the channel-logo and login requests in onCreate, then routes once the
 * fade of fl_black and the zoom of iv_bg (BgZoomListener) end.
 */
public class SplashActivity extends BaseMvpActivity implements ChannelView {
    @Bind(R.id.iv_channel_logo)
    ImageView iv_channel_logo;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.fl_black)
    FrameLayout fl_black;

    /**
     * Every cast of presenter to ChannelLogoPresenter in this class relies on this returning
     * createSplashPresenter's ChannelLogoPresenter.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createSplashPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_splash_activity);
        // The logo request goes out first, then the switch config, then the optional token login;
        // their replies come back later through the ChannelView methods below.
        showChannelLoading();
        requestLogin();

        // With no stored login user no token login is sent, so unless user info was already set,
        // BgZoomListener restarts to the start screen.
        if (MYApplication.getInstance().getLoginUser() != null) {
            String token = MYApplication.getInstance().getLoginUser().getToken();
            ((ChannelLogoPresenter) presenter).tokenLogin(token);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so each return here waits 1000 ms, fades for 500 ms and zooms
        // for 1000 ms (2500 ms in all) before routing again. Alpha stops at 0.1, not 0.
        fl_black.animate().alpha(0.1f).setDuration(500).setStartDelay(1000).setListener(new
                SplashAnimatorListener(this)).start();
    }

    /**
     * Sends only loadSwitchConfig; the token login itself is sent from onCreate.
     */
    private void requestLogin() {
        ((ChannelLogoPresenter) presenter).loadSwitchConfig();
    }

    @NonNull
    public ChannelLogoPresenter createSplashPresenter() {
        return new ChannelLogoPresenter();
    }


    @Override
    public void initViews() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Called from onCreate rather than by the presenter; it starts the logo request for the
     * channel held by MYApplication.
     */
    @Override
    public void showChannelLoading() {
        ((ChannelLogoPresenter) presenter).loadChannelLogo(MYApplication.getInstance().getChannel());
    }

    /**
     * Draws the logo only when the response carries a logo bean whose display flag is 1; a null
     * bean or any other flag, such as 0, leaves iv_channel_logo unchanged.
     */
    @Override
    public void showChannelLogo(ChannelLogoResponse channelLogoResponse) {
        ChannelLogo logoBean =
                channelLogoResponse.getChannelLogo();

        if (logoBean == null) {
            return;
        }
        if (logoBean.getDisplay() == 1) {
            ImageLoader.getInstance().displayImage(logoBean.getLogo(),
                    iv_channel_logo);
        }
    }

    /**
     * On end it routes with the user info saved by showChannelLogin; on cancel it always restarts
     * to the start screen. Both paths then call overridePendingTransition(0,0), so the switch runs
     * without the default window transition.
     */
    class BgZoomListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Null here covers, for example, a token login that failed, is still pending or was
            // never sent.
            if (MYApplication.getInstance().getUserInfo() != null) {
                routeByUserStatus(MYApplication.getInstance().getUserInfo());
            } else {
                ActivityLauncher.restartToStartWithAnimation(
                        SplashActivity.this, true);
            }
            overridePendingTransition(0,0);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            ActivityLauncher.restartToStartWithAnimation(SplashActivity.this, true);
            overridePendingTransition(0,0);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Checks the status flags in a fixed order, and the first one equal to 0 picks the screen:
     * profile info, then identity upload, then auth fee. Only when all three are non-zero does it
     * choose between today's recommendation and the main screen. For example, info 1, identity 0
     * and fees 0 opens the identity step, because the fee flag is never reached.
     */
    private void routeByUserStatus(UserInfo userInfo) {
        if (userInfo.getStatus().getInfo_status() == 0) {
            ActivityLauncher.startBaseProfileAuth(this);
            finish();
        } else if (userInfo.getStatus().getInfo_identity_up_status() == 0) {
            ActivityLauncher.startIdAuthInRegister(this);
            finish();
        } else if (userInfo.getStatus().getAuth_fees_status() == 0) {
            ActivityLauncher.startApply4Cert(this);
            finish();
        } else {
            if (MYApplication.getInstance().getUserInfo() != null) {
                String key_recommend_or_main = getPrefString("key_recommend_or_main");
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                // The key is today's date as yyyyMMdd followed by the base user info's token, so
                // it stops matching the stored everyday value once the local date or the token
                // changes.
                String everyday_key_fortest = df.format(c.getTime()) + MYApplication.getInstance().getUserInfo()
                        .getBaseUserInfo().getToken();
                boolean isSameDay = (everyday_key_fortest).equals(getPrefString("everyday"));
                // Today's recommendation opens only when the last start-page choice was login
                // (StartActivity.ACTIVITY_NAME) and the everyday key is not today's; anything
                // else, including a missing preference, opens the main screen.
                if (StartActivity.ACTIVITY_NAME.equals(key_recommend_or_main) && !isSameDay) {
                    ActivityLauncher.startTodayRecommend(this);
                } else {
                    ActivityLauncher.startMainActivityClearTop(this);
                }
                finish();
            } else {
                ActivityLauncher.restartToStartWithAnimation(SplashActivity.this, true);
                overridePendingTransition(0,0);
            }
        }
    }

    /**
     * Saves the logged-in user for later routing: the user goes into MYApplication, and the status
     * flags and profile fields go into string preferences. Status ints are written as "" + value,
     * so 0 becomes "0", the form that StartActivity's preference checks compare against.
     */
    @Override
    public void showChannelLogin(LoginResponse loginResponse) {
        if (HxSdkHelper.getInstance()
                .isLoggedIn()) {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        }

        // The user, its base info and its status are assumed non-null; a null among them throws
        // partway through these stores.
        UserInfo userInfo = loginResponse.getLoginUser();

        MYApplication.getInstance().setUserInfo(userInfo);

        putPrefString("PROP_KEY_USER_TOKEN", userInfo
                .getBaseUserInfo().getUid());
        putPrefString("view_online_status",""+userInfo.getStatus()
                .getView_online_status());
        putPrefString("info_status", "" + userInfo.getStatus()
                .getInfo_status());
        putPrefString("ino_id_up_status", "" + userInfo.getStatus()
                .getInfo_identity_up_status());
        putPrefString("auth_fee_status", "" + userInfo.getStatus()
                .getAuth_fees_status());
        putPrefString("charm_status", "" + userInfo.getStatus()
                .getCharm_status());
        // Each more-info field maps to "1" when its text is non-empty and to "MORE_INFO_NONE"
        // otherwise; with no more info at all, the three keys keep their earlier values.
        if (userInfo.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY",
                        "MORE_INFO_NONE");
            }

            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc
                    ())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION",
                        "MORE_INFO_NONE");
            }

            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc
                    ())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB",
                        "MORE_INFO_NONE");
            }
        }
        if (userInfo.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc
                    ())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            }
        }

        // Base profile fields are written only when non-empty, so an empty value leaves the
        // previously stored preference in place.
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getBirthday())) {
            putPrefString("user_birthday", userInfo.getBaseUserInfo().getBirthday());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getHigh())) {
            putPrefString("user_high", userInfo.getBaseUserInfo().getHigh());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAnnualIncome())) {
            putPrefString("user_annual_income", userInfo.getBaseUserInfo().getAnnualIncome
                    ());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAbode())) {
            putPrefString("user_abode", userInfo.getBaseUserInfo().getAbode());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAboutMe())) {
            putPrefString("user_about_me", userInfo.getBaseUserInfo().getAboutMe
                    ());
        }
        hideLoading4();
    }

    /**
     * Failure reply: hides loading and shows a fixed toast. User info is not touched, so
     * BgZoomListener decides from whatever was stored before.
     */
    @Override
    public void showChannelMessage(String message) {
        hideLoading4();
        ToastUtils.showToast(this, "自动登录失败");
    }

}
