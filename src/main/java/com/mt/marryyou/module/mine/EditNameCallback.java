/*
 * Handles the server reply to a profile edit made in EditNameActivity. An "err" of 0 publishes the
 * edited value as a PairText on the default EventBus and closes the screen. Any other code shows
 * the reply's "msg" text. A transport error shows one of two string resources, chosen by whether a
 * network is available.
 */
package com.mt.marryyou.module.mine;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.module.mine.event.PairText;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class EditNameCallback implements ProfileApi.ProfileCallback {
    final EditNameActivity activity;

    EditNameCallback(EditNameActivity editNameActivity) {
        activity = editNameActivity;
    }

    @Override
    public void onResponse(String str) {
        // Loading is hidden first so it disappears on every reply, including one that fails to
        // parse.
        activity.hideLoading();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("err") == 0) {
                // The value is read again from the text field and trimmed, and is paired with the
                // activity's group and edit type so subscribers know which field changed.
                PairText pairText = new PairText(activity.groupType, activity.editType, activity.et.getText().toString().trim());
                EventBus.getDefault().post(pairText);
                activity.finish();
                return;
            }
            ToastUtils.showToast(activity, jSONObject.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception exception) {
        activity.hideLoading();
        // With a network present the error is shown as a server error; otherwise it is shown as no
        // connection.
        if (NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
            ToastUtils.showToast(activity, MYApplication.getInstance().getString(R.string.server_error));
        } else {
            ToastUtils.showToast(activity, MYApplication.getInstance().getString(R.string.no_net_connect));
        }
    }
}
