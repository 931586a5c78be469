/*
 * Click handler for a user row's chat control. Each click posts a UserInfoHolder wrapping the
 * bound user to the default EventBus, and subscribers to that event type decide what happens next.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.main.bean.UserInfo;

import de.greenrobot.event.EventBus;

class ChatClickListener implements View.OnClickListener {
    final UserInfoAdapter adapter;
    final UserInfo user;

    ChatClickListener(UserInfoAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new UserInfoHolder(user));
    }
}
