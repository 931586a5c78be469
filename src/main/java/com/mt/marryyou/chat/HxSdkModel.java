/*
 * Stores the chat layer's contacts and robots in the app's database and reads a room-owner setting
 * from preferences. Reads return maps keyed by username and swallow database errors, so callers
 * always get a map.
 */
package com.mt.marryyou.chat;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.mt.marryyou.hx.domain.RobotUser;
import com.mt.marryyou.hx.domain.User;
import com.mt.marryyou.hx.sdk.model.ChatModel;
import com.mt.marryyou.utils.DbHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat settings model: the notification switch of ChatModel, whether a chat-room owner
 * may leave the room (allowed), and the chat contacts and robots stored in the app's database.
 */
public class HxSdkModel extends ChatModel {

    public HxSdkModel(Context context) {
        super(context);
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        // Defaults to true when the setting was never stored.
        return getPreferences().getBoolean("chatroom_owner_leave", true);
    }

    /** The stored contacts by username; empty when none are stored or the database fails. */
    public Map<String, User> getContactList() {
        Map<String, User> users = new HashMap<String, User>();
        try {
            List<User> list = DbHolder.getDbUtils().findAll(User.class);
            if (list != null) {
                for (User user : list) {
                    // When two users share a username, the later one in the list wins.
                    users.put(user.getUsername(), user);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return users;
    }

    /** The stored robots by username; empty when none are stored or the database fails. */
    public Map<String, RobotUser> getRobotList() {
        Map<String, RobotUser> robots = new HashMap<String, RobotUser>();
        try {
            List<RobotUser> list = DbHolder.getDbUtils().findAll(RobotUser.class);
            if (list != null) {
                for (RobotUser robot : list) {
                    robots.put(robot.getUsername(), robot);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return robots;
    }

    public void saveContact(User user) {
        try {
            // A database error is printed and not rethrown.
            DbHolder.getDbUtils().saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveContactList(List<User> users) {
        for (User user : users) {
            // Each contact is saved on its own, so a failed save is printed and the rest are still
            // saved.
            saveContact(user);
        }
    }
}
