/*
 * Handles the login API result for the certificate screen. A non-zero error code sends the user to
 * the login screen and finishes the activity. On success the callback writes status flags to
 * preferences on the calling thread, then hands the response to LoginPostRunnable on the
 * background pool. That task saves the user and posts the return to home on the main thread. A
 * failure only shows a toast, picking the no-network or the server-error message.
 */
package com.mt.marryyou.module.register.view.impl;

import android.text.TextUtils;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.NetworkUtils;

class LoginResultCallback implements LoginApi.LoginListener {

    final Apply4CertActivity activity;

    LoginResultCallback(Apply4CertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResponse response) {
        if (response.getErrCode() != 0) {
            ActivityLauncher.startLoginActivity(activity);
            activity.finish();
        } else {
            // The + "" concatenation turns each status value into a string, so a status of 2 is
            // stored as "2".
            activity.putPrefString("ino_id_up_status", response.getLoginUser().getStatus().getInfo_identity_up_status() + "");
            activity.putPrefString("info_status", response.getLoginUser().getStatus().getInfo_status() + "");
            activity.putPrefString("auth_fee_status", response.getLoginUser().getStatus().getAuth_fees_status() + "");
            // Each more-info flag is written as "1" only when its text is non-empty; empty text
            // leaves any earlier value in place.
            if (!TextUtils.isEmpty(response.getLoginUser().getMoreInfo().getFamilyDesc())) {
                activity.putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            }
            if (!TextUtils.isEmpty(response.getLoginUser().getMoreInfo().getJobDesc())) {
                activity.putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            }
            if (!TextUtils.isEmpty(response.getLoginUser().getMoreInfo().getEmotionDesc())) {
                activity.putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            }
            BackgroundExecutor.getThreadPool().execute(new LoginPostRunnable(this, response));
        }

    }

    @Override
    public void onFailure(Exception e) {
        // Once the activity is finishing, no toast is shown.
        if (!activity.isFinishing()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                activity.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                activity.showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
