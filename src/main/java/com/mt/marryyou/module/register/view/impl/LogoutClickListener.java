/*
 * Logs the user out through the application object, then restarts the app from its start screen
 * from the profile activity; logout runs before the restart.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.ActivityLauncher;

class LogoutClickListener implements View.OnClickListener {

    final BaseProfileAuthActivity activity;

    LogoutClickListener(BaseProfileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MYApplication.getInstance().logout();
        ActivityLauncher.restartToStart(activity);
    }
}
