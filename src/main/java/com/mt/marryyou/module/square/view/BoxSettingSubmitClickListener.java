package com.mt.marryyou.module.square.view;

import android.view.View;

class BoxSettingSubmitClickListener implements View.OnClickListener {
    final BoxSettingActivity activity;

    BoxSettingSubmitClickListener(BoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the extend-fees dialog (submitPresenter); the clicked view is not passed on.
        this.activity.submitPresenter.dismiss();
    }
}
