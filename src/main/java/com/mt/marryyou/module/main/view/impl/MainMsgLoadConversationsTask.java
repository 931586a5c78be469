/*
 * Refills the fragment's conversations list from loadConversations and runs syncConversations,
 * logging its duration in milliseconds. It then posts MainMsgConversationsUpdateTask through
 * MainThreadExecutor to rebuild the list view.
 */
package com.mt.marryyou.module.main.view.impl;

import com.easemob.chat.EMConversation;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.utils.LogUtils;

import java.util.List;

class MainMsgLoadConversationsTask implements Runnable {
  final MainMsgFragment fragment;

  MainMsgLoadConversationsTask(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void run() {
        fragment.conversations.clear();
        List<EMConversation> conversationList = fragment.loadConversations();
        fragment.conversations.addAll(conversationList);

        long start = System.currentTimeMillis();
        fragment.syncConversations();
        LogUtils.error("tranformEmContactToMyConversation", "during:" + (System.currentTimeMillis() - start));

        // Posting happens last, so the update task sees the fully loaded conversations list.
        MainThreadExecutor.getInstance().post(new MainMsgConversationsUpdateTask(this));
    }
}
