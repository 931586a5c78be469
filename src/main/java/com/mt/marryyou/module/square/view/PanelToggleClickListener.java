package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that closes the activity's tipDialog when clicked.
 */
class PanelToggleClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;

    PanelToggleClickListener(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click closes tipDialog.
        this.activity.tipDialog.dismiss();
    }
}
