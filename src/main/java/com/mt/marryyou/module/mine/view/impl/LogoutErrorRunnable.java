/*
 * UI-thread step for a failed logout: hides the loading dialog and shows a fixed toast asking to
 * retry, leaving login state as it was.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.mt.marryyou.utils.ToastUtils;

class LogoutErrorRunnable implements Runnable {
  final LogoutCallback callback;

  LogoutErrorRunnable(LogoutCallback logoutCallback) {
    this.callback = logoutCallback;
  }

  @Override
  public void run() {
    this.callback.activity.hideLoadingDialog();
    ToastUtils.show(this.callback.activity, "退出失败，请重试！");
  }
}
