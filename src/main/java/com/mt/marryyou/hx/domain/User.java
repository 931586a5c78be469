/*
 * Carries a chat contact's username, read through a getter; nothing in this class sets the fields.
 */
package com.mt.marryyou.hx.domain;

/**
 * A chat contact kept by the chat settings model (one database row), known by its chat username.
 */
public class User {
    private int id;
    private String username;

    public String getUsername() {
        return username;
    }
}
