package com.mt.marryyou.module.square.view;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

/**
 * Listener that starts the launcher's target screen and closes the tip dialog.
 */
class HideKeyboardToggleClickListener implements View.OnClickListener {
    final MuVideoCallActivity activity;

    HideKeyboardToggleClickListener(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Launches the startBuyU screen first, then closes tipDialog in the same click.
        ActivityLauncher.startBuyU(this.activity);
        this.activity.tipDialog.dismiss();
    }
}
