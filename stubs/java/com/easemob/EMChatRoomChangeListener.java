// Stand-in for the EaseMob chat SDK's com.easemob.EMChatRoomChangeListener (not served): chat-room
// changes, registered through EMChatManager.addChatRoomChangeListener.
package com.easemob;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onMemberKicked(String roomId, String roomName, String participant);
}
