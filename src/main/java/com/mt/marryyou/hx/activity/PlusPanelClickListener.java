/*
 * Click handler that opens recordPermissionDialog on the activity; the clicked view is not used.
 */
package com.mt.marryyou.hx.activity;

import android.view.View;

class PlusPanelClickListener implements View.OnClickListener {
    final ChatActivity activity;

    PlusPanelClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void onClick(View view) {
        this.activity.recordPermissionDialog.open();
    }
}
