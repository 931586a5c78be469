/*
 * UI-thread step after a successful logout: hides the loading dialog, opens the login screen from
 * the settings activity, then posts EmptyHolderB on the default EventBus for subscribers.
 */
package com.mt.marryyou.module.mine.view.impl;


import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.utils.ActivityLauncher;

import de.greenrobot.event.EventBus;

class LogoutSuccessRunnable implements Runnable {
  final LogoutCallback callback;

  LogoutSuccessRunnable(LogoutCallback logoutCallback) {
    this.callback = logoutCallback;
  }

  @Override
  public void run() {
    this.callback.activity.hideLoadingDialog();
    ActivityLauncher.startLoginActivity(this.callback.activity);
    EventBus.getDefault().post(new EmptyHolderB());
  }
}
