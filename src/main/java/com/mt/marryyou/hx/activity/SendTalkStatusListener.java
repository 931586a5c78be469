/*
 * On a successful request it sets isTalk to 1 on userInfo's status and posts a TextHolder event
 * carrying the partner's uid on the default EventBus. Failures are ignored, leaving the flag as it
 * was.
 */
package com.mt.marryyou.hx.activity;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.utils.HttpUtil;

class SendTalkStatusListener implements HttpUtil.HttpCallback {
    final ChatActivity activity;

    SendTalkStatusListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(String msg, int result) {
        this.activity.userInfo.getStatus().setIsTalk(1);
        de.greenrobot.event.EventBus.getDefault().post(new TextHolder(this.activity.userInfo.getBaseUserInfo().getUid()));
    }

    @Override
    public void onFailure(HttpException e, String msg, int r) {
    }
}
