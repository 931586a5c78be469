/*
 * Collects the string keys for app permissions, such as search, recommend, chat, visit, like,
 * house and info, as constants so every caller compares against one shared spelling.
 */
package com.mt.marryyou.common.bean;

/**
 * 权限常量
 */
public class Permision {

    public static final String SEARCH = "search";
    public static final String RECOMMEND = "recommend";
    public static final String AUTH = "auth";
    public static final String CHAT = "chat";
    public static final String MESSAGE_CHAT = "message_chat";

    public static final String LIKED_ME = "liked_me";
    public static final String TO_CHAT = "to_chat";

    public static final String VISIT = "visit";
    public static final String LIKE = "like";
    /**
     * The constant's name and its value differ, so code that matches the value anth_identity has
     * to use SETUP_HELLO.
     */
    public static final String SETUP_HELLO = "anth_identity";
    public static final String HOUSE = "house";
    public static final String INFO = "info";
}
