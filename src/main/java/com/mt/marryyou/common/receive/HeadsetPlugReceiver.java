/*
 * Turns each headset plug broadcast into a true/false event on the default EventBus.
 */
package com.mt.marryyou.common.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mt.marryyou.common.event.BooleanEvent;

import de.greenrobot.event.EventBus;

/**
 * Hears android.intent.action.HEADSET_PLUG and posts whether a headset is now plugged in
 * (extra "state" 1) as a BooleanEvent.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "state" extra defaults to 0 and so posts false. Any value other than 1 also
        // counts as unplugged.
        EventBus.getDefault().post(new BooleanEvent(intent.getIntExtra("state", 0) == 1));
    }
}
