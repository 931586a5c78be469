/*
 * Closes the more-menu popup, then asks the activity to empty the chat history, passing along the
 * clicked view.
 */
package com.mt.marryyou.hx.activity;

import android.view.View;

class EmptyHistoryClickListener implements View.OnClickListener {
    final ChatActivity activity;

    EmptyHistoryClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void onClick(View view) {
        this.activity.moreMenuPopup.dismiss();
        this.activity.emptyHistory(view);
    }
}
