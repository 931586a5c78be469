package com.mt.marryyou.module.square.view;

import android.view.View;

class CreateHouseNextClickListener implements View.OnClickListener {
    final CreateVideoHouseFragment fragment;

    CreateHouseNextClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only closes the U-coin tip dialog; the clicked view is not passed on.
        this.fragment.nextStepPresenter.dismiss();
    }
}
