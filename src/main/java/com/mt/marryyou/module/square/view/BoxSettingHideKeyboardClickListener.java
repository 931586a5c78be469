package com.mt.marryyou.module.square.view;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class BoxSettingHideKeyboardClickListener implements View.OnClickListener {
    final BoxSettingActivity activity;

    BoxSettingHideKeyboardClickListener(BoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Launches the startBuyU screen, then closes the tip dialog in the same click.
        ActivityLauncher.startBuyU(this.activity);
        this.activity.confirmPresenter.dismiss();
    }
}
