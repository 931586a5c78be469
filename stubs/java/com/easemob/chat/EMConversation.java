// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMConversation (not served): the messages
// with one user, group or chat room, kept in this process's memory. The whole history is the
// "database"; the loaded messages are its newest part, and loadMoreMsgFromDB pages older ones in.
// Received messages count as unread until markAllMessagesAsRead.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    /** How many of the newest messages stay loaded when the conversations are loaded again. */
    static final int LOADED_ON_START = 20;

    private final String username;
    private final EMConversationType type;
    private final List<EMMessage> history = new ArrayList<EMMessage>();
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadMsgCount;

    public EMConversation(String username, boolean isGroup) {
        this(username, isGroup ? EMConversationType.GroupChat : EMConversationType.Chat);
    }

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    public String getUserName() {
        return username;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public EMConversationType getType() {
        return type;
    }

    /** Adds a message once; a received one counts as unread. */
    public synchronized void addMessage(EMMessage message) {
        if (history.contains(message)) {
            return;
        }
        history.add(message);
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE) {
            unreadMsgCount++;
        }
    }

    /** The loaded messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getMessage(int position) {
        return messages.get(position);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Loaded messages. */
    public int getMsgCount() {
        return messages.size();
    }

    /** All messages of the conversation, loaded or not. */
    public int getAllMsgCount() {
        return history.size();
    }

    public synchronized void removeMessage(String msgId) {
        for (EMMessage message : history) {
            if (message.getMsgId().equals(msgId)) {
                history.remove(message);
                messages.remove(message);
                return;
            }
        }
    }

    EMMessage findMessage(String msgId) {
        for (EMMessage message : history) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }

    /**
     * Loads up to pageSize messages older than the loaded ones (the callers pass the oldest loaded
     * message as startMsgId) in front of them, and returns them.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = history.size() - messages.size();
        List<EMMessage> loaded = new ArrayList<EMMessage>(history.subList(Math.max(0, end - pageSize), end));
        messages.addAll(0, loaded);
        return loaded;
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    /** Keeps only the newest messages loaded, as a fresh load from the database does. */
    synchronized void reload() {
        messages.clear();
        messages.addAll(history.subList(Math.max(0, history.size() - LOADED_ON_START), history.size()));
    }

    synchronized void clear() {
        history.clear();
        messages.clear();
        unreadMsgCount = 0;
    }
}
