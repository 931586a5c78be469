package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that toggles the activity's tipDialog when clicked.
 */
class PanelToggleClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;

    PanelToggleClickListener(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click flips tipDialog between its two states rather than only opening it.
        this.activity.tipDialog.toggle();
    }
}
