package com.mt.marryyou.hx.activity;

import android.view.View;

import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;

class ProfileClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ProfileClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    /**
     * Closes the menu and records the chat appointment event before opening private service with the uid
     * from userInfo.
     */
    public void onClick(View view) {
        this.activity.moreMenuPopup.dismiss();
        AccountHelper.trackChatAppointment(this.activity);
        ActivityLauncher.startPrivateService(this.activity, this.activity.userInfo.getBaseUserInfo().getUid());
    }
}
