/*
 * Handles a tap by logging the user out of MYApplication first and then calling
 * ActivityLauncher.restartToStart with IdAuthInRegisterActivity. The tap is not debounced, unlike
 * the activity's other click listeners.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.ActivityLauncher;

class IdAuthInRegisterLogoutListener implements View.OnClickListener {
  final IdAuthInRegisterActivity target;

  IdAuthInRegisterLogoutListener(IdAuthInRegisterActivity target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    MYApplication.getInstance().logout();
    ActivityLauncher.restartToStart(target);
  }
}
