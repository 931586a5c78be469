// Stand-in for the EaseMob chat SDK's com.easemob.chat.GroupChangeListener (not served): group
// changes, registered through EMGroupManager.addGroupChangeListener.
package com.easemob.chat;

public interface GroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);
}
