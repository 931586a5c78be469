/*
 * Click handler for recycler rows that posts a new PrefectureUpdateEvent on the default EventBus
 * whenever a row is tapped.
 */
package com.mt.marryyou.module.explore.adapter;

import android.view.View;

import com.mt.marryyou.module.explore.event.PrefectureUpdateEvent;

import de.greenrobot.event.EventBus;

class ViewHolderClickListener implements View.OnClickListener {

    final PrefectureRecyclerAdapter.PrefectureViewHolder holder;

    ViewHolderClickListener(PrefectureRecyclerAdapter.PrefectureViewHolder viewHolder){
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The event carries no data, so subscribers cannot tell which row was clicked.
        EventBus.getDefault().post(new PrefectureUpdateEvent());
    }


}
