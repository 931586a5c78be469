package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that dismisses the activity's popup window when clicked.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;

    DismissDialogClickListener(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the popup window is closed; nothing is sent or reset here.
        activity.popupWindow.dismiss();
    }
}
