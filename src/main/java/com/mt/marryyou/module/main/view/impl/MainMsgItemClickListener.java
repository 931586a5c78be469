/*
 * Handles taps in the message list. It maps the tapped row to a conversation and stores it, its
 * EMConversation and its contact on the fragment as the current selection. It then opens customer
 * service or starts the payment check for chatting.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.module.msg.bean.MYConversation;
import com.mt.marryyou.utils.ActivityLauncher;

class MainMsgItemClickListener implements AdapterView.OnItemClickListener {
  final MainMsgFragment fragment;

  MainMsgItemClickListener(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击进入会话，position 为 0 的是列表头部
        if (position == 0) return;
        // The header takes position 0, so position n maps to adapter item n - 1. Example: with
        // count 3, positions 1 to 3 give items 0 to 2, and any position above the count is
        // ignored.
        if (position <= fragment.conversationAdapter.getCount()) {
            fragment.selectedMsgConversation = fragment.conversationAdapter.getItem(position - 1);
            fragment.selectedConversation = fragment.selectedMsgConversation.getConversation();
            // The selection is stored on the fragment before branching, so it is set on both
            // paths.
            fragment.currentContact = fragment.selectedMsgConversation.getContact();
            String msgFrom = fragment.currentContact.getMsgFrom();
            // The customer service contact opens its own screen. Every other chat opens once the
            // power check for "message_chat" passes (see showPayMessage).
            if ("CustomerService1".equals(msgFrom)) {
                ActivityLauncher.openCustomerService(fragment.getActivity());
            } else {
                fragment.checkPayment("message_chat");
            }
        }
    }
}
