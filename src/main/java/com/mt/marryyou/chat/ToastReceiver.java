/*
 * Shows the broadcast's "value" extra as a short toast, using the context of the helper held by
 * the owning ChatRoomChangeListener.
 */
package com.mt.marryyou.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ToastReceiver extends BroadcastReceiver {
    final ChatRoomChangeListener helper;

    ToastReceiver(ChatRoomChangeListener chatRoomChangeListener) {
        this.helper = chatRoomChangeListener;
    }

    @Override
    public void onReceive(Context mcontext, Intent intent) {
        String cmd = intent.getStringExtra("value");
        // The toast uses helper.helper.context rather than the context passed to onReceive.
        Toast.makeText(helper.helper.context, cmd, Toast.LENGTH_SHORT).show();
    }
}
