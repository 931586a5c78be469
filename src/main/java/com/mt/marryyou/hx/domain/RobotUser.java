/*
 * Carries a robot account's chat username and its shown nickname, read through getters; nothing in
 * this class sets the fields.
 */
package com.mt.marryyou.hx.domain;

/**
 * A robot chat account kept by the chat settings model (one database row): its chat username and
 * the nickname shown for its messages.
 */
public class RobotUser {
    private int id;
    private String username;
    private String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }
}
