// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMChatRoom (not served): a chat room joined
// through EMChatManager.joinChatRoom; with no room server its name is the id the app gave.
package com.easemob.chat;

public class EMChatRoom {
    private final String name;

    EMChatRoom(String roomId) {
        this.name = roomId;
    }

    public String getName() {
        return name;
    }
}
