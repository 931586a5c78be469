package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that closes the confirm dialog and then calls the fragment's submit.
 */
class CreateHouseSubmitClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseSubmitClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The confirm dialog is dismissed, then the box is submitted, within the same click.
        fragment.optionPresenter.dismiss();
        fragment.submit();
    }
}
