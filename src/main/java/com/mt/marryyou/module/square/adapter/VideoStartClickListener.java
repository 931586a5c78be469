/*
 * Turns a tap on a card's start-video button into a BoxStatusEvent carrying the holder's position,
 * posted on the default EventBus.
 */
package com.mt.marryyou.module.square.adapter;

import android.view.View;

import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.square.event.BoxStatusEvent;

import de.greenrobot.event.EventBus;

class VideoStartClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The position is read from the bound holder at tap time, so the event reflects the
        // holder's current slot.
        BoxStatusEvent boxStatusEvent = new BoxStatusEvent(holder.getPosition());
        EventBus.getDefault().post(boxStatusEvent);
    }

    VideoStartClickListener(SquareUserAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final SquareUserAdapter adapter;
    final ViewHolder holder;
}
