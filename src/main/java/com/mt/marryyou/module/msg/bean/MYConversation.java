/*
 * Pairs a chat SDK conversation with the Contact that holds its display data, so one object serves
 * a list row; either may be null until set.
 */
package com.mt.marryyou.module.msg.bean;

import com.easemob.chat.EMConversation;

/**
 * One row of the message list: a chat conversation joined with the local contact it comes from.
 */
public class MYConversation {
    private EMConversation conversation;
    private Contact contact;

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
