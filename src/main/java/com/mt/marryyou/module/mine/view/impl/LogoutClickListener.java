/*
 * Confirm button of the logout dialog: dismisses logoutDialog, then calls the settings activity's
 * logout method.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
  final SettingActivity activity;

  LogoutClickListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.logoutDialog.dismiss();
    this.activity.logout();
  }
}
