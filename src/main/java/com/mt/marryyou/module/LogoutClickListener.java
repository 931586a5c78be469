/*
 * Handles the logout button of the conflict dialog. It logs out through MYApplication, closes the
 * dialog, resets MainActivity's conflict builder and shown flag, then starts StartActivity and
 * finishes MainActivity.
 */
package com.mt.marryyou.module;

import android.content.Intent;
import android.view.View;

import com.mt.marryyou.app.MYApplication;

class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    LogoutClickListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        MYApplication.getInstance().logout();
        activity.conflictTipDialog.dismiss();
        activity.conflictBuilder = null;
        activity.conflictDialogShown = false;

        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
