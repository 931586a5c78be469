/*
 * Handles MateAskApi replies for EditNameActivity in the same way as EditNameCallback. An "err" of
 * 0 posts a PairText with the trimmed text and finishes the screen. A non-zero code shows "msg". A
 * failure picks server_error or no_net_connect by network availability. Unlike that callback, each
 * method does nothing at all once the activity is finishing.
 */
package com.mt.marryyou.module.mine;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.module.mine.event.PairText;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class EditNameRequestCallback implements MateAskApi.MateAskCallback {
    final EditNameActivity activity;

    EditNameRequestCallback(EditNameActivity editNameActivity) {
        activity = editNameActivity;
    }

    @Override
    public void onSuccess(String str) {
        // A reply that arrives after the screen began closing is dropped whole, so it posts no
        // toast and no event and also skips hideLoading.
        if (!activity.isFinishing()) {
            activity.hideLoading();
            try {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.getInt("err") == 0) {
                    // The event carries the field's content as read when the reply arrives,
                    // trimmed.
                    PairText pairText = new PairText(activity.groupType, activity.editType, activity.et.getText().toString().trim());
                    EventBus.getDefault().post(pairText);
                    activity.finish();
                    return;
                }
                ToastUtils.showToast(activity, jSONObject.getString("msg"));
            } catch (Exception e) {
                // Parse errors and missing keys are only printed, and no message is shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (!activity.isFinishing()) {
            activity.hideLoading();
            // With a network present the failure is reported as a server error; otherwise it is
            // reported as no connection.
            if (NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                ToastUtils.showToast(activity, MYApplication.getInstance().getString(R.string.server_error));
            } else {
                ToastUtils.showToast(activity, MYApplication.getInstance().getString(R.string.no_net_connect));
            }
        }
    }
}
