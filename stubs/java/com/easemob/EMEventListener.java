// Stand-in for the EaseMob chat SDK's com.easemob.EMEventListener (not served): hears the events
// that EMChatManager hands out.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
