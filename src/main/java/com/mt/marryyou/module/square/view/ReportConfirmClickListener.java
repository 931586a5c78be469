/*
 * Click handler for an option in the call activity's report popup: it dismisses the popup, then
 * sends the given TextView's current text to the given user as a chat message.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.mt.marryyou.module.main.bean.UserInfo;

class ReportConfirmClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;
    final UserInfo user;
    final TextView textView;
    ReportConfirmClickListener(MuVideoCallActivity activity, UserInfo user, TextView textView) {
        this.activity = activity;
        this.user = user;
        this.textView = textView;
    }
    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        // The text is read at click time, so what is sent is whatever the TextView shows at that
        // moment.
        this.activity.sendChatMessage(user, this.textView.getText().toString());
    }
}
