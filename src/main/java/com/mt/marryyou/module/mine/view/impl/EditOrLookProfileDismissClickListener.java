/*
 * Closes the avatar popup without taking any other action, leaving pickedUri and the rest of the
 * activity state as they were.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class EditOrLookProfileDismissClickListener implements View.OnClickListener {
    final EditOrLookProfileActivity activity;

    EditOrLookProfileDismissClickListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.avatarPopup.dismiss();
    }
}
