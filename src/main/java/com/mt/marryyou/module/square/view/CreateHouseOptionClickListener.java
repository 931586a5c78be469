/*
 * Cancel side of the optionPresenter dialog: CreateHouseSubmitClickListener dismisses the same
 * dialog and then submits, while this one stops after dismissing.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

class CreateHouseOptionClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseOptionClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only closes the confirm dialog; nothing is created.
        this.fragment.optionPresenter.dismiss();
    }
}
