/*
 * Marks every chat as read. It resets all unread counts in the chat SDK, refreshes the list and
 * clears the header count. Then it closes the dialog and updates the unread tip.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.mt.marryyou.module.main.event.EmptyHolder;

import de.greenrobot.event.EventBus;

class MainMsgReadAllClickListener implements View.OnClickListener {
  final MainMsgFragment fragment;

  MainMsgReadAllClickListener(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onClick(View v) {
        EMChatManager.getInstance().resetAllUnreadMsgCount();
        fragment.conversationAdapter.notifyDataSetChanged();
        fragment.headerView.clearUnreadCount();
        // The EmptyHolder event goes to the default EventBus only if the header still reports no
        // unread after clearing.
        if (!fragment.headerView.hasUnread()) {
            EventBus.getDefault().post(new EmptyHolder());
        }
        fragment.tipDialog.dismiss();
        fragment.updateUnreadTip();
    }
}
