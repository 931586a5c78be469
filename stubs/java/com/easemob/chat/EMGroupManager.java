// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMGroupManager (not served): the groups of
// the logged-in user, held in this process's memory (the app creates none, so it holds none) and
// their change listeners.
package com.easemob.chat;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();
    private final Map<String, EMGroup> groups = new Hashtable<String, EMGroup>();
    private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<GroupChangeListener>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** The groups are already in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }
}
