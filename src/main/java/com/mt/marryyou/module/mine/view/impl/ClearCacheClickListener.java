/*
 * Click handler whose only action is to dismiss SettingActivity's logoutDialog; nothing else runs.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
  final SettingActivity activity;

  ClearCacheClickListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.logoutDialog.dismiss();
  }
}
