/*
 * Click handler for a reason in the call activity's popup, doing the same as
 * ReportConfirmClickListener: it dismisses the popup and sends the TextView's text, read at click
 * time, to the given user as a chat message.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.mt.marryyou.module.main.bean.UserInfo;

class ReportReasonClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;
    final UserInfo user;
    final TextView textView;

    ReportReasonClickListener(MuVideoCallActivity activity, UserInfo user, TextView textView) {
        this.activity = activity;
        this.user = user;
        this.textView = textView;
    }


    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
        this.activity.sendChatMessage(user, this.textView.getText().toString());
    }
}
