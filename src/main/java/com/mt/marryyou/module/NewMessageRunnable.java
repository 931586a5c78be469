/*
 * Passes the message carried by a chat event to MainActivity.handleCmdMessage. The message is
 * skipped when the activity is finishing, so no handling runs on a closing screen.
 */
package com.mt.marryyou.module;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

class NewMessageRunnable implements Runnable {
    final MainActivity activity;
    final EMNotifierEvent event;

    NewMessageRunnable(MainActivity target, EMNotifierEvent event) {
        this.activity = target;
        this.event = event;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            // The event data is cast to EMMessage.
            EMMessage message = (EMMessage) event.getData();

            activity.handleCmdMessage(message);
        }
    }
}
