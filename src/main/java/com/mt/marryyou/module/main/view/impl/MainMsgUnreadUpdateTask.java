/*
 * Fills the message list header from the system conversation: its unread count, plus either the
 * last message with its formatted time or a saved draft. A non-empty draft replaces the message
 * text. With no messages, the time is empty and the text is the draft or null. The draft comes
 * from the contact whose msgFrom matches the conversation's user name.
 */
package com.mt.marryyou.module.main.view.impl;

import android.text.Spannable;
import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.mt.marryyou.hx.utils.DateUtils;
import com.mt.marryyou.hx.utils.SmileUtils;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;

import java.util.Date;

class MainMsgUnreadUpdateTask implements Runnable {
  final MainMsgFragment fragment;

  MainMsgUnreadUpdateTask(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void run() {
        if (fragment.systemConversation.getMsgCount() != 0) {
            // 存在系统消息时，显示最后一条消息或草稿
            EMMessage lastMessage = fragment.systemConversation.getLastMessage();
            // describeMessage turns the last message into text, which SmileUtils returns as a
            // Spannable for the header.
            Spannable headerContent = SmileUtils.getSmiledText(fragment.getContext(), MainMsgFragment.describeMessage(fragment, lastMessage, fragment.getContext()));
            String headerTime = DateUtils.formatTime(new Date(lastMessage.getMsgTime()));
            int headerUnread = fragment.systemConversation.getUnreadMsgCount();
            String systemDraft = "";
            boolean hasDraft = false;
            Contact systemContact = ContactDao.getInstance().getContactByMsgFrom(fragment.systemConversation.getUserName());
            // Only in this branch does a missing msgFrom match fall back to the contact stored
            // under uid 100000.
            if (systemContact != null) {
                systemDraft = systemContact.getDraft();
            } else {
                // 未找到时使用本地系统联系人的草稿
                Contact localSystemContact = ContactDao.getInstance().getContactByUid("100000");
                if (localSystemContact != null) {
                    systemDraft = localSystemContact.getDraft();
                }
            }
            // TextUtils.isEmpty also treats a null draft as none. Example: a draft "hi" replaces
            // the message text and sets hasDraft, while time and unread count stay from the
            // conversation.
            if (!TextUtils.isEmpty(systemDraft)) {
                headerContent = SmileUtils.getSmiledText(fragment.getContext(), systemDraft);
                hasDraft = true;
            }
            fragment.headerView.updateSummary(hasDraft, headerContent, headerTime, headerUnread);
        } else {
            int headerUnread = fragment.systemConversation.getUnreadMsgCount();
            boolean hasDraft = false;
            Spannable headerContent = null;
            // This branch has no fallback lookup, so a draft stored only on the uid contact is not
            // shown.
            Contact systemContact = ContactDao.getInstance().getContactByMsgFrom(fragment.systemConversation.getUserName());
            String systemDraft = "";
            if (systemContact != null) {
                systemDraft = systemContact.getDraft();
            }
            if (!TextUtils.isEmpty(systemDraft)) {
                hasDraft = true;
                headerContent = SmileUtils.getSmiledText(fragment.getContext(), systemDraft);
            }
            // headerContent stays null when there is no draft, and the time is passed as an empty
            // string.
            fragment.headerView.updateSummary(hasDraft, headerContent, "", headerUnread);
        }
    }
}
