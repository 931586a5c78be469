// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMGroup (not served): a chat group as
// EMGroupManager holds it.
package com.easemob.chat;

public class EMGroup {
    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
