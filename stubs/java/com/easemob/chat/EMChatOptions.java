// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMChatOptions (not served): the chat
// options the app sets (background notifications, whether a room owner may leave its room).
package com.easemob.chat;

public class EMChatOptions {
    private boolean showNotificationInBackground = true;
    private boolean chatroomOwnerLeaveAllowed = true;

    public void setShowNotificationInBackgroud(boolean show) {
        showNotificationInBackground = show;
    }

    public void allowChatroomOwnerLeave(boolean allowed) {
        chatroomOwnerLeaveAllowed = allowed;
    }
}
