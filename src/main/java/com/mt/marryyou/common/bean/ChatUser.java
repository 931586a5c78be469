/*
 * Name, gender and avatar of a chat account, filled through setters. gender is a plain int that
 * defaults to 0, unlike BaseUserInfo's -1, so an unset gender cannot be told apart from 0.
 */
package com.mt.marryyou.common.bean;

import com.mt.marryyou.module.main.bean.Photo;

/**
 * A customer-service chat account from /user/android_easemob_list: its name, gender and avatar.
 */
public class ChatUser {
    private String name;
    private int gender;
    private Photo avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Photo getAvatar() {
        return avatar;
    }

    public void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }
}
