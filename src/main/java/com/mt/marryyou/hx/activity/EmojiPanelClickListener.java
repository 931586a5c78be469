/*
 * Click handler that opens the activity's tipDialog; the clicked view is ignored.
 */
package com.mt.marryyou.hx.activity;

import android.view.View;

class EmojiPanelClickListener implements View.OnClickListener {
    final ChatActivity activity;

    EmojiPanelClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void onClick(View view) {
        this.activity.tipDialog.open();
    }
}
