/*
 * Links an update check to the settings screen's loading dialog, showing it when the check starts
 * and hiding it when the check finishes.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.mt.marryyou.utils.UpdateChecker;

class SettingActionListener implements UpdateChecker.UpdateCallback {
  final SettingActivity activity;

  SettingActionListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void onCheckStart() {
    this.activity.showLoadingDialog();
  }

  @Override
  public void onCheckFinished() {
    this.activity.hideLoadingDialog();
  }
}
