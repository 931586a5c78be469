/*
 * Turns a tap on a user card's delete icon into an IntValueEvent carrying the holder's position,
 * posted on the default EventBus for a subscriber to act on.
 */
package com.mt.marryyou.module.square.adapter;

import android.view.View;

import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.square.event.IntValueEvent;

import de.greenrobot.event.EventBus;

class CoverDeleteClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The position comes from the holder when the tap happens, not from a value stored at bind
        // time.
        IntValueEvent intValueEvent = new IntValueEvent(holder.getPosition());
        EventBus.getDefault().post(intValueEvent);
    }

    CoverDeleteClickListener(SquareUserAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final SquareUserAdapter adapter;
    final ViewHolder holder;
}
