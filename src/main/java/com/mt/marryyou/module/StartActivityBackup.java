/*
 * Start page with login and register buttons. In onCreate, a stored login user skips the page: the
 * chat SDK loads its data when logged in, and findTitleViews routes from stored preference
 * strings. Otherwise the buttons mark the login path in key_recommend_or_main, launch login or
 * registration, and finish this activity.
 */
package com.mt.marryyou.module;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartActivityBackup extends BaseActivity{

    private static final String LOG_TAG = "StartActivity";

    @Bind(R.id.tv)
    TextView tv;

    public static final String INTENT_GUANG_KEY = "INTENT_GUANG_GUANG";

    /**
     * Same value as StartActivity.ACTIVITY_NAME, so routers comparing against that constant also
     * match what this page writes.
     */
    public static final String ACTIVITY_NAME = "StartActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        // Routing runs only for a stored login user, since findTitleViews reads that user's token.
        if (MYApplication.getInstance().getLoginUser() != null) {
            if (HxSdkHelper.getInstance()
                    .isLoggedIn()) {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
            }
            findTitleViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
    }

    // Pads the slogan with spaces so that it spans the screen width.
    private String buildSlogan() {
        String strInput = "找对的人结婚";
        int charSize = strInput.length();
        final int screenWidth = CommonUtils.getScreenWidth(this);
        float textSize = (float) screenWidth / charSize;
        Paint p = new Paint();
        float textSizePx = getResources().getDimensionPixelSize(R.dimen.start_text_size);
        p.setTextSize(textSizePx);
        float strwidth = p.measureText(strInput);
        Log.e("strwidth", "" + strwidth);
        float spacewidth = p.measureText(" ");
        Log.e("strwidth", "spacewidth" + spacewidth);
        float margin_horizontal = getResources().getDimensionPixelSize(R.dimen.start_text_margin);
        // Same spacing sum as StartActivity: the free width is measured in spaces, split over the
        // 6 characters and clamped at 0.
        int spaceSize = (int) ((screenWidth - margin_horizontal * 2 - strwidth) / spacewidth);
        int spaceCount = spaceSize / charSize;

        if (spaceCount < 0) {
            spaceCount = 0;
        }
        return AppUtils.addCharSpacing(strInput,
                spaceCount);
    }

    /**
     * Both buttons write the same preference, so registration also counts as the login path for
     * later routing, and both finish this page.
     */
    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClick(View v){
        int id = v.getId();

        switch (id){
            case R.id.tv_login:
                AccountHelper.StartPageEvents.login(this);
                putPrefString("key_recommend_or_main", ACTIVITY_NAME);
                ActivityLauncher.startLoginActivity(this);
                finish();
                break;
            case R.id.tv_register:
                AccountHelper.StartPageEvents.register(this);
                putPrefString("key_recommend_or_main", ACTIVITY_NAME);
                ActivityLauncher.startRegisterActivity(this);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Checks only info_status and auth_fee_status. "0" for info opens the profile step, and "0"
     * for fees opens the certificate step and finishes. Otherwise the everyday key, yyyyMMdd plus
     * the login user's token, decides: a match opens the main screen, anything else today's
     * recommendation.
     */
    private void findTitleViews() {
        String info_status = getPrefString("info_status");
        String auth_fee_status = getPrefString("auth_fee_status");
        if ("0".equals(info_status)) {
            // This branch does not call finish, so the start page stays below the profile step.
            ActivityLauncher.startBaseProfileAuth(this);
        } else if ("0".equals(auth_fee_status)) {
            ActivityLauncher.startApply4Cert(this);
            finish();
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
