/*
 * Shows the start page, where a visitor picks a gender or goes to log in, and handles a
 * token-login reply through SessionView. Button clicks store a preference and launch the next
 * screen. showLoginResult saves the returned user into MYApplication and preferences, then routes
 * by the user's status flags. The key_recommend_or_main preference written by the login button is
 * read back when routing, here and in SplashActivity, to decide whether today's recommendation
 * opens first.
 */
package com.mt.marryyou.module;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.presenter.TokenLoginPresenter;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.SessionView;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartActivity extends BaseMvpActivity implements SessionView {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * The login button stores this value under key_recommend_or_main, and routers here and in
     * SplashActivity compare that preference against it.
     */
    public static final String ACTIVITY_NAME = "StartActivity";
    private static final String LOG_TAG = "StartActivity";
    public static final String INTENT_GUANG_KEY = "INTENT_GUANG_GUANG";
    /**
     * Only the presence of this extra matters; its value is never read here.
     */
    public static final String EXTRA_NEED_ANIMATION = "extra_key_need_animation";


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        // post queues the logo animation on the view's message queue, so it runs after onCreate
        // returns rather than during it.
        if (getIntent().hasExtra(EXTRA_NEED_ANIMATION)) {
            iv_logo.post(new LogoAnimationRunnable(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    public TokenLoginPresenter createRegisterPresenter() {
        return new TokenLoginPresenter();
    }

    @Override
    public void initViews() {
    }


    // Pads the slogan with spaces so that it spans the screen width.
    private String buildSlogan() {
        // The slogan has 6 characters, and the spaces that fit in the free width are split evenly
        // between them.
        String strInput = "找对的人结婚";
        int charSize = strInput.length();
        final int screenWidth = CommonUtils.getScreenWidth(this);
        // 获取每个字占据的宽度
        float textSize = (float) screenWidth / charSize;
        Paint p = new Paint();
        float textSizePx = getResources().getDimensionPixelSize(R.dimen.start_text_size);
        p.setTextSize(textSizePx);
        float strwidth = p.measureText(strInput);
        Log.e("strwidth", "" + strwidth);
        float spacewidth = p.measureText(" ");
        Log.e("strwidth", "spacewidth" + spacewidth);
        // 获取两边的间隔占了多大
        float margin_horizontal = getResources().getDimensionPixelSize(R.dimen.start_text_margin);
        // 获取每两个字之间可以占据的空白
        int spaceSize = (int) ((screenWidth - margin_horizontal * 2 - strwidth) / spacewidth);
        // Worked case: a 1080 px screen, 40 px margins on each side, 300 px of text and 15 px
        // spaces give (1080 - 80 - 300) / 15 = 46.67, cast to 46, and 46 / 6 = 7 spaces per
        // character.
        int spaceCount = spaceSize / charSize;

        // When the text is wider than the free space, spaceSize is negative (e.g. -10 / 6 = -1),
        // so it is clamped to 0 and no spacing is added.
        if (spaceCount < 0) {
            spaceCount = 0;
        }
        return AppUtils
                .addCharSpacing(strInput,
                        spaceCount);
    }

    /**
     * tv_boy and tv_girl both go straight to the main screen, storing visitor_gender as "0" and
     * "1" respectively; neither calls finish here.
     */
    @OnClick({R.id.tv_boy, R.id.tv_girl, R.id.tv_login})
    public void onViewClick(View v) {
        int id = v.getId();

        switch (id) {

            case R.id.tv_boy:
                AccountHelper.StartPageEvents.trackIAmMan(this);
                putPrefString("visitor_gender", "0");
                ActivityLauncher.startMainActivityClearTop(this);
                break;
            case R.id.tv_girl:
                AccountHelper.StartPageEvents.trackIAmGirl(this);
                putPrefString("visitor_gender", "1");
                ActivityLauncher.startMainActivityClearTop(this);
                break;
            case R.id.tv_login:
                AccountHelper.StartPageEvents.login(this);
                // Marks the login path, so that after login the router may show today's
                // recommendation first.
                putPrefString("key_recommend_or_main", StartActivity.ACTIVITY_NAME);
                ActivityLauncher.startLoginActivity(this);
                break;

            default:
                break;
        }
    }

    /**
     * Stores the user the same way SplashActivity.showChannelLogin does, then routes at once
     * instead of waiting for an animation.
     */
    @Override
    public void showLoginResult(LoginResponse loginResponse) {
        if (HxSdkHelper.getInstance()
                .isLoggedIn()) {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        }

        UserInfo userInfo = loginResponse.getLoginUser();
        MYApplication.getInstance().setUserInfo(userInfo);
        putPrefString("PROP_KEY_USER_TOKEN", userInfo
                .getBaseUserInfo().getUid());
        putPrefString("view_online_status",""+userInfo.getStatus().getView_online_status());
        putPrefString("info_status", "" + userInfo.getStatus().getInfo_status());
        putPrefString("ino_id_up_status", "" + userInfo.getStatus().getInfo_identity_up_status());
        putPrefString("auth_fee_status", "" + userInfo.getStatus().getAuth_fees_status());
        putPrefString("charm_status", "" + userInfo.getStatus().getCharm_status());

        if (userInfo.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "MORE_INFO_NONE");
            }

            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc
                    ())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "MORE_INFO_NONE");
            }

            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc
                    ())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "MORE_INFO_NONE");
            }
        }
        if (userInfo.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            }
        }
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
            putPrefString("user_about_me", userInfo.getBaseUserInfo().getAboutMe());
        }
        // Loading is hidden before routing. The first status flag equal to 0 picks the profile,
        // identity upload or auth fee step, and each of those branches finishes this activity.
        hideLoading4();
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
            // With all flags non-zero, today's recommendation opens only if the last start-page
            // choice was login and the stored everyday key is not today's.
            String key_recommend_or_main = getPrefString("key_recommend_or_main");
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // Here the token comes from getLoginUser rather than the base user info, so a login
            // user must be stored.
            String everyday_key_fortest = df.format(c.getTime()) + MYApplication.getInstance().getLoginUser()
                    .getToken();
            boolean isSameDay = (everyday_key_fortest).equals(getPrefString("everyday"));
            if (ACTIVITY_NAME.equals(key_recommend_or_main) && !isSameDay) {
                ActivityLauncher.startTodayRecommend(this);
            } else {
                ActivityLauncher.startMainActivityClearTop(this);
            }
            finish();
        }
    }


    /**
     * Failure reply: hides loading and shows a fixed toast, leaving the stored user data and this
     * screen as they are.
     */
    @Override
    public void showMessage(String msg) {
        hideLoading4();
        ToastUtils.showToast(this, "自动登录失败");
    }

    /**
     * Shows the loading view when a session request starts; both reply paths above call
     * hideLoading4.
     */
    @Override
    public void onSessionStart() {
        showLoading5();
    }

    /**
     * Routes from stored preference strings alone. info_status "0" and auth_fee_status "0" both
     * open the profile step, and a missing ino_id_up_status counts as "0", so it opens the
     * identity step. When none match, the everyday key opens the main screen on a match and
     * today's recommendation otherwise, without checking key_recommend_or_main.
     */
    private void routeAfterLaunch() {
        String info_status = getPrefString("info_status");
        String auth_fee_status = getPrefString("auth_fee_status");
        String ino_id_up_status = getPrefStringDefault("ino_id_up_status", "0");
        if ("0".equals(info_status)) {
            ActivityLauncher.startBaseProfileAuth(this);
        } else if ("0".equals(ino_id_up_status)) {
            ActivityLauncher.startIdAuthInRegister(this);
        } else if ("0".equals(auth_fee_status)) {
            ActivityLauncher.startBaseProfileAuth(this);
        } else {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String everyday_key_fortest = df.format(c.getTime()) + MYApplication.getInstance().getLoginUser()
                    .getToken();
            boolean isEVeryday = (everyday_key_fortest).equals(getPrefString("everyday"));
            if (isEVeryday) {
                ActivityLauncher.startMainActivityClearTop(this);
            } else {
                ActivityLauncher.startTodayRecommend(this);
            }
            finish();
        }
    }
}
