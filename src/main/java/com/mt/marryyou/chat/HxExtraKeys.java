/*
 * String constants for chat intent extras and message attributes. MSG_TYPE_KEY names the JSON
 * attribute read by the choice-message helpers, and ACCOUNT_REMOVED_KEY flags the MainActivity
 * intent on account removal.
 */
package com.mt.marryyou.chat;

/**
 * 环信一些常量
 */
public class HxExtraKeys {

    public static final String VIDEO_CALL_FLAG = "is_video_call";
    public static final String VOICE_CALL_FLAG = "is_voice_call";
    public final static String MSG_TYPE_KEY = "msgtype";

    public static final String ACCOUNT_REMOVED_KEY = "account_removed";
    public static final String CHATROOM_ITEM = "item_chatroom";
    public static final String GROUPS_ITEM = "item_groups";
    public static final String ROBOTS_ITEM = "item_robots";
    public static final String NEW_FRIENDS_ITEM = "item_new_friends";
}
