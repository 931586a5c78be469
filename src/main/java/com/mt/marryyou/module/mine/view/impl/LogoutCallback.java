/*
 * Receives the chat SDK's logout result for the settings screen and runs the screen work through
 * runOnUiThread.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.easemob.EMCallBack;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;

class LogoutCallback implements EMCallBack {
  final SettingActivity activity;

  LogoutCallback(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void onProgress(int i, String str) {
  }

  @Override
  public void onError(int i, String str) {
    this.activity.runOnUiThread(new LogoutErrorRunnable(this));
  }

  @Override
  public void onSuccess() {
    // On success, login, user info and video house info are cleared before the UI runnable opens
    // the login screen.
    MYApplication.getInstance().logout();
    MYApplication.getInstance().setUserInfo((UserInfo) null);
    MYApplication.getInstance().setVideoHouseInfo((VideoHouseInfo) null);
    this.activity.runOnUiThread(new LogoutSuccessRunnable(this));
  }
}
