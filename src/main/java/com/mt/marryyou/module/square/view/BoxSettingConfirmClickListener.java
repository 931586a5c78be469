package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that forwards the click to the activity's confirmPresenter.
 */
class BoxSettingConfirmClickListener implements View.OnClickListener {
    final BoxSettingActivity activity;

    BoxSettingConfirmClickListener(BoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only delegates; confirm() decides what happens and the clicked view is not passed.
        this.activity.confirmPresenter.confirm();
    }
}
