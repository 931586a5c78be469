/*
 * Click handler for a SquareAdapter row that posts a UserInfoHolder wrapping that row's UserInfo
 * to the default EventBus. What happens next is left to its subscribers.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.square.event.UserInfoHolder;

import de.greenrobot.event.EventBus;

class UserClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final UserInfo info;

    UserClickListener(SquareAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new UserInfoHolder(info));
    }
}
