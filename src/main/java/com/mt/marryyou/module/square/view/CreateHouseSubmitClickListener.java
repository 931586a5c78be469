package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that calls the option presenter and then the fragment's submit.
 */
class CreateHouseSubmitClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseSubmitClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // submit is called right after showOptions returns, within the same click.
        fragment.optionPresenter.showOptions();
        fragment.submit();
    }
}
