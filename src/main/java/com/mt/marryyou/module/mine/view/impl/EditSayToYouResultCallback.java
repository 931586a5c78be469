/*
 * Finishes saving the self-introduction text. On success it hides loading and posts the trimmed
 * text from et_about_me on the default EventBus as a NameHolder, so other screens can update, and
 * then closes the activity. On failure it reports through showSaveError, choosing the message by
 * whether the device has a network connection.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.module.mine.event.NameHolder;
import com.mt.marryyou.utils.NetworkUtils;

import de.greenrobot.event.EventBus;

class EditSayToYouResultCallback implements MateAskApi.MateAskCallback {
    final EditSayToYouActivity activity;

    EditSayToYouResultCallback(EditSayToYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        // The text is read from the field when the response arrives, not when the request was
        // sent.
        EventBus.getDefault().post(new NameHolder(this.activity.et_about_me.getText().toString().trim()));
        this.activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
        // A connected device means the request reached the network, so the failure is reported as
        // a server error; otherwise the message is no connection.
        if (NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            this.activity.showSaveError(MYApplication.getInstance().getString(R.string.server_error));
        } else {
            this.activity.showSaveError(MYApplication.getInstance().getString(R.string.no_net_connect));
        }
    }
}
