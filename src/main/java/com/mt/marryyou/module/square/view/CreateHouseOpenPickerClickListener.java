package com.mt.marryyou.module.square.view;

import android.view.View;

/**
 * Listener that closes the identity-authentication tip dialog (its cancel button).
 */
class CreateHouseOpenPickerClickListener implements View.OnClickListener {
    final CreateVideoHouseFragment fragment;

    CreateHouseOpenPickerClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click only closes photoPicker; nothing on the fragment changes here.
        fragment.photoPicker.dismiss();
    }
}
