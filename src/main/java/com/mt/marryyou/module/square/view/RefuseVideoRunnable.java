/*
 * Handles a refused video call on the UI thread: it toasts the given message, logs the step, and
 * leaves the call screen through the activity's onBackPressed.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

class RefuseVideoRunnable implements Runnable {

    final MuVideoCallActivity activity;
    final String message;
    RefuseVideoRunnable(MuVideoCallActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(this.activity, this.message);
        LogUtils.error("cmd", "invoke onRefuseVideo onBackPressed");
        this.activity.onBackPressed();
    }
}
