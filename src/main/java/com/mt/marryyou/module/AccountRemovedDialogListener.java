/*
 * Handles the confirm button of the account-removed dialog: it closes the dialog, clears
 * MainActivity's cached dialog builder, opens LoginActivity and then finishes MainActivity, so the
 * user has to log in again.
 */
package com.mt.marryyou.module;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.mt.marryyou.module.register.view.impl.LoginActivity;

class AccountRemovedDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    AccountRemovedDialogListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.accountRemovedBuilder = null;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
        Log.e("Dialog", "showAccountRemovedDialog finish");
    }
}
