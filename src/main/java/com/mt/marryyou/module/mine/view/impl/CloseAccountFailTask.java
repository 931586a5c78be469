/*
 * Runs on the UI thread after a failed account close: it hides the loading indicator, then shows a
 * toast asking the user to retry.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.mt.marryyou.utils.ToastUtils;

class CloseAccountFailTask implements Runnable {
    final CloseAccountCallback callback;

    CloseAccountFailTask(CloseAccountCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading4();
        ToastUtils.showToast(callback.activity, "资料关闭失败，请重试！");
    }
}
