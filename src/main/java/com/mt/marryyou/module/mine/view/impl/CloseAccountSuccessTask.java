/*
 * Runs on the UI thread after a successful account close: it hides the loading indicator, shows a
 * success toast, then hands the activity to ActivityLauncher.restartToStart.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

class CloseAccountSuccessTask implements Runnable {
    final CloseAccountCallback callback;

    CloseAccountSuccessTask(CloseAccountCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading4();
        ToastUtils.showToast(callback.activity, "资料关闭成功");
        ActivityLauncher.restartToStart(callback.activity);
    }
}
