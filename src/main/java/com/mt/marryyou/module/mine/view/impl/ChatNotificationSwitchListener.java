/*
 * Applies the settings switch to background chat notifications in two places: the chat options
 * obtained from EMChatManager, changed and set back, and the ChatSession model's notification
 * flag. Both receive the same checked value, keeping them in step with the switch.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.widget.CompoundButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

class ChatNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity activity;

  ChatNotificationSwitchListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
    chatOptions.setShowNotificationInBackgroud(isChecked);
    EMChatManager.getInstance().setChatOptions(chatOptions);
    ChatSession.getInstance().getModel().setNotificationEnabled(isChecked);
  }
}
