package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * Listener that dismisses the popup and sends the text of the given view
 * as a chat message to the given user.
 */
class InviteConfirmClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;
    final UserInfo userInfo;
    final TextView textView;

    InviteConfirmClickListener(MuVideoCallActivity activity, UserInfo userInfo, TextView textView) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The popup closes first; the text sent is whatever textView holds at the moment of the
        // click.
        activity.popupWindow.dismiss();
        activity.sendChatMessage(userInfo, textView.getText().toString());
    }
}
