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
     * Closes the menu and calls AccountHelper.update before opening private service with the uid
     * from userInfo.
     */
    public void onClick(View view) {
        this.activity.moreMenuPopup.dismiss();
        AccountHelper.update(this.activity);
        ActivityLauncher.startPrivateService(this.activity, this.activity.userInfo.getBaseUserInfo().getUid());
    }
}
