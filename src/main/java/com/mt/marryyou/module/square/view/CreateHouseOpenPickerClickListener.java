package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that opens the fragment's photo picker.
 */
class CreateHouseOpenPickerClickListener implements View.OnClickListener {
    final CreateVideoHouseFragment fragment;

    CreateHouseOpenPickerClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click only opens photoPicker; nothing on the fragment changes here.
        fragment.photoPicker.open();
    }
}
