// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMContactManager (not served): the
// logged-in user's blacklist, held in this process's memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    private final List<String> blackList = new CopyOnWriteArrayList<String>();

    public static EMContactManager getInstance() {
        return instance;
    }

    /**
     * Never throws and ignores both, whereas the SDK's call reaches the server and can fail.
     */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }

    public List<String> getBlackListUsernames() {
        return blackList;
    }

    public void saveBlackList(List<String> usernames) {
        blackList.clear();
        blackList.addAll(usernames);
    }
}
