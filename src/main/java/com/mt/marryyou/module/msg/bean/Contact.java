/*
 * Plain data holder that pairs a chat sender id with the peer's display fields and any draft text;
 * every field stays null (the id stays 0) until a setter runs.
 */
package com.mt.marryyou.module.msg.bean;

/**
 * A chat peer kept in the local database (ContactDao): the chat id the messages come from
 * (msgFrom), the app uid, name, avatar, gender and the unsent draft. One row per class field.
 */
public class Contact {
    private int id;
    /**
     * The chat sender id; it is kept apart from uid, so the two need not match.
     */
    private String msgFrom;
    private String uid;
    private String name;
    private String avatar;
    private String gender;
    /**
     * Text typed but not yet sent; null when no draft was set.
     */
    private String draft;

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
