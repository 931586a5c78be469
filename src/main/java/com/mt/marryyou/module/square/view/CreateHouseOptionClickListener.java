package com.mt.marryyou.module.square.view;

import android.view.View;

class CreateHouseOptionClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseOptionClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only shows options; no choice is applied in this listener.
        this.fragment.optionPresenter.showOptions();
    }
}
