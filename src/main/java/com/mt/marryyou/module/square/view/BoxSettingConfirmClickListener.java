package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that closes the activity's U-coin tip dialog (confirmPresenter).
 */
class BoxSettingConfirmClickListener implements View.OnClickListener {
    final BoxSettingActivity activity;

    BoxSettingConfirmClickListener(BoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; the clicked view is not passed.
        this.activity.confirmPresenter.dismiss();
    }
}
