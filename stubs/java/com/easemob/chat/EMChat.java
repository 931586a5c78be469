// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMChat (not served): the SDK's entry point;
// the app tells it when its UI is ready for chat events.
package com.easemob.chat;

public class EMChat {
    private static final EMChat instance = new EMChat();
    private boolean appInited;

    public static EMChat getInstance() {
        return instance;
    }

    public void setAppInited() {
        appInited = true;
    }
}
