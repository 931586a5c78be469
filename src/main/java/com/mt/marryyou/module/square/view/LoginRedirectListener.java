/*
 * Positive-button handler of the call screen's error dialog: it starts LoginActivity with the
 * clear-top and reorder-to-front flags, then makes the call activity's RTC engine leave its
 * channel.
 */
package com.mt.marryyou.module.square.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.mt.marryyou.module.register.view.impl.LoginActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {
    final ShowErrorDialogRunnable owner;
    LoginRedirectListener(ShowErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.owner.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.owner.activity.startActivity(intent);
        this.owner.activity.rtcEngine.leaveChannel();
    }
}
