/*
 * Forwards a tap on a row's like icon to the listener registered on the HeartBeatAdapter, passing
 * the user captured when the row was bound.
 */
package com.mt.marryyou.module.msg.adapter;

import android.view.View;

import com.mt.marryyou.module.main.bean.UserInfo;

class LikeClickListener implements View.OnClickListener {
    final HeartBeatAdapter adapter;
    final UserInfo info;

    LikeClickListener(HeartBeatAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the tap happens, not when the row is bound, and it is used
        // without a check, so setLikeListener must have been called first.
        adapter.likeListener.onLike(info);
    }
}
