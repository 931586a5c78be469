// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMChatManager (not served): the chat
// service, kept in this process's memory. Login takes any account and makes it the current user;
// each user's conversations stay in memory across logout and login. sendMessage puts the message
// in its conversation and succeeds. A message sent to the current user (its receipt is
// getCurrentUser(), for a chat message) is delivered to that user: it lands as received and
// unread in the conversation with its sender, and the event listeners hear EventNewMessage (or
// EventNewCMDMessage for a CMD message, which is not stored). That is how the app's own code or a
// test hands in an incoming message, e.g. createReceiveMessage + setFrom(peer) + sendMessage.
// Calls carry no media here: making, answering, rejecting and ending a call only tell the call
// state listeners; no one in this process picks up an outgoing call.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    private String currentUser;
    private EMChatOptions chatOptions = new EMChatOptions();
    private String gcmProjectNumber;
    /** Each user's conversations by conversation id; "" holds those made with no one logged in. */
    private final Map<String, Hashtable<String, EMConversation>> conversationsByUser =
            new HashMap<String, Hashtable<String, EMConversation>>();
    private final Map<String, EMChatRoom> joinedRooms = new Hashtable<String, EMChatRoom>();
    /** Event listeners, each with the events it asked for (null: all of them). */
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new Hashtable<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMChatRoomChangeListener> chatRoomListeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMCallStateChangeListener> callStateListeners = new CopyOnWriteArrayList<EMCallStateChangeListener>();

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        joinedRooms.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }

    public void setGCMProjectNumber(String number) {
        gcmProjectNumber = number;
    }

    /** The action of the broadcast that announces an incoming call. */
    public String getIncomingCallBroadcastAction() {
        return "com.easemob.chat.call.incoming";
    }

    /** Ends the running call (or declines the ringing one): the call listeners hear DISCONNNECTED. */
    public void endCall() {
        notifyCallState(EMCallStateChangeListener.CallState.DISCONNNECTED, null);
    }

    public void addVoiceCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.remove(listener);
    }

    /** Calls a user: the call listeners hear CONNECTING; no one in this process picks up, so it rings until ended. */
    public void makeVoiceCall(String username) {
        notifyCallState(EMCallStateChangeListener.CallState.CONNECTING, null);
    }

    public void makeVideoCall(String username) {
        notifyCallState(EMCallStateChangeListener.CallState.CONNECTING, null);
    }

    /** Picks up the incoming call: the call listeners hear ACCEPTED. */
    public void answerCall() {
        notifyCallState(EMCallStateChangeListener.CallState.ACCEPTED, null);
    }

    public void rejectCall() {
        notifyCallState(EMCallStateChangeListener.CallState.DISCONNNECTED, null);
    }

    private void notifyCallState(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        for (EMCallStateChangeListener listener : callStateListeners) {
            listener.onCallStateChanged(state, error);
        }
    }

    public boolean isDirectCall() {
        return false;
    }

    public void activityResumed() {
    }

    // ---- conversations

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        String user = currentUser == null ? "" : currentUser;
        Hashtable<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    /** Reloads the current user's conversations, each with its newest messages loaded. */
    public void loadAllConversations() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.reload();
        }
    }

    public EMConversation getConversation(String username) {
        return getConversationByType(username, EMConversation.EMConversationType.Chat);
    }

    public synchronized EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        EMConversation conversation = getAllConversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clear();
        }
        return conversation != null;
    }

    public boolean clearConversation(String username) {
        EMConversation conversation = getAllConversations().get(username);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.findMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void resetAllUnreadMsgCount() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    // ---- messages

    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        if (message.getBody() instanceof FileMessageBody) {
            FileMessageBody body = (FileMessageBody) message.getBody();
            body.remoteUrl = body.localUrl;
            if (body instanceof ImageMessageBody) {
                ((ImageMessageBody) body).thumbnailUrl = body.localUrl;
            }
        }
        if (message.getChatType() == EMMessage.ChatType.Chat && message.getTo() != null
                && message.getTo().equals(currentUser)) {
            deliver(message);
        } else if (message.getType() != EMMessage.Type.CMD) {
            getConversationByType(message.getTo(), conversationType(message.getChatType())).addMessage(message);
        }
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The current user receives the message: it is stored (unless CMD) and the listeners hear of it. */
    private void deliver(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        message.isDelivered = true;
        if (message.getType() == EMMessage.Type.CMD) {
            notifyEvent(EMNotifierEvent.Event.EventNewCMDMessage, message);
            return;
        }
        getConversation(message.getFrom()).addMessage(message);
        notifyEvent(EMNotifierEvent.Event.EventNewMessage, message);
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Marks a received message as read by the current user. */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        EMConversation conversation = getAllConversations().get(username);
        EMMessage message = conversation == null ? null : conversation.findMessage(msgId);
        if (message == null) {
            throw new EaseMobException("no message " + msgId + " from " + username);
        }
        message.isAcked = true;
    }

    // ---- listeners

    public void registerEventListener(EMEventListener listener) {
        eventListeners.put(listener, new CopyOnWriteArrayList<EMNotifierEvent.Event>(EMNotifierEvent.Event.values()));
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, new CopyOnWriteArrayList<EMNotifierEvent.Event>(Arrays.asList(events)));
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void notifyEvent(EMNotifierEvent.Event event, Object data) {
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : new HashMap<EMEventListener, List<EMNotifierEvent.Event>>(eventListeners).entrySet()) {
            if (entry.getValue().contains(event)) {
                entry.getKey().onEvent(notifierEvent);
            }
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    // ---- chat rooms

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.remove(listener);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = joinedRooms.get(roomId);
        if (room == null) {
            room = new EMChatRoom(roomId);
            joinedRooms.put(roomId, room);
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        joinedRooms.remove(roomId);
    }
}
