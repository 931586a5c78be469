/*
 * Posted by MainMsgLoadConversationsTask through MainThreadExecutor once the fragment's
 * conversations list is filled. It reloads contacts and pairs each conversation with every contact
 * whose msgFrom equals the conversation's user name. It may add a conversation for the contact
 * stored under uid 100000, then refreshes the adapter, the unread tip and the empty state. It
 * clears and rebuilds the fragment's shared contacts and msgConversations lists.
 */
package com.mt.marryyou.module.main.view.impl;

import android.text.TextUtils;

import com.easemob.chat.EMConversation;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.bean.MYConversation;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.utils.CommonUtils;

import java.util.List;

class MainMsgConversationsUpdateTask implements Runnable {
  final MainMsgLoadConversationsTask loadTask;

  MainMsgConversationsUpdateTask(MainMsgLoadConversationsTask loadTask) {
    this.loadTask = loadTask;
  }

    @Override
    public void run() {
        loadTask.fragment.contacts.clear();
        List<Contact> localContacts = loadTask.fragment.loadContacts();
        loadTask.fragment.contacts.addAll(localContacts);

        loadTask.fragment.msgConversations.clear();
        // 映射 Conversation 与 Contact
        for (EMConversation conversation : loadTask.fragment.conversations) {
            // A conversation matching several contacts is added once per match, and a conversation
            // with no match is left out.
            for (Contact contact : loadTask.fragment.contacts) {
                // Contacts with an empty or null msgFrom are skipped, so they never pair with a
                // conversation.
                if (TextUtils.isEmpty(contact.getMsgFrom())) continue;
                if (conversation.getUserName().equals(contact.getMsgFrom())) {
                    MYConversation myConversation = new MYConversation();
                    myConversation.setConversation(conversation);
                    myConversation.setContact(contact);
                    loadTask.fragment.msgConversations.add(myConversation);
                }
            }
        }
        if (!loadTask.fragment.hasSystemConversation) {
            // 本地存在系统联系人时，显示系统会话
            Contact localSystemContact = ContactDao.getInstance().getContactByUid("100000");
            if (localSystemContact != null) {
                // The conversation is keyed by the lowercase MD5 of the same uid, with false as
                // the group flag, and handed to handleSystemConversation.
                EMConversation systemConversation = new EMConversation(CommonUtils.md5("100000").toLowerCase(), false);
                MainMsgFragment.handleSystemConversation(loadTask.fragment, systemConversation);
            }
        }
        if (loadTask.fragment.conversationAdapter != null) {
            // Any nonzero oldMember value counts as true.
            boolean oldMemberMode = MYApplication.getInstance().getLoginUser().getOldMember() != 0;
            // 是否老会员
            loadTask.fragment.conversationAdapter.setOldMemberMode(oldMemberMode);
            loadTask.fragment.conversationAdapter.notifyDataSetChanged();
        }
        // These calls run after the list is rebuilt, so the tip and empty view reflect the new
        // contents.
        loadTask.fragment.updateUnreadTip();
        loadTask.fragment.refreshEmptyState();
    }
}
