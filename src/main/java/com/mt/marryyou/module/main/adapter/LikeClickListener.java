/*
 * Forwards a click on a row's like control to the adapter's OnLikeClickListener, passing the row's
 * user. setListener must have been called first, because the listener is invoked without a null
 * check.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

import com.mt.marryyou.module.main.bean.UserInfo;

class LikeClickListener implements View.OnClickListener {
    final UserInfoAdapter adapter;
    private final UserInfo user;

    LikeClickListener(UserInfoAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onLikeClick(user);
    }
}
