/*
 * Reports a login error with a toast and restarts the app from its start screen, but only while
 * the required-info activity is not finishing.
 */
package com.mt.marryyou.module.register.view.impl;

import com.mt.marryyou.utils.ActivityLauncher;

class LoginErrorRunnable implements Runnable {

    final RequiredPersonalInfoActivity activity;

    LoginErrorRunnable(RequiredPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showToast("登陆出错，请重试");
            ActivityLauncher.restartToStart(activity);
        }
    }
}
