/*
 * Opens the grid image wall to pick an avatar from photos already uploaded. It clears
 * pickerEnabled first, closes the popup, and passes the current userInfo with a caller tag under
 * request code 2048.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class EditOrLookProfilePickerClickListener implements View.OnClickListener {
    final EditOrLookProfileActivity activity;

    EditOrLookProfilePickerClickListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickerEnabled = false;
        this.activity.avatarPopup.dismiss();
        ActivityLauncher.startGridImageWallForResult(this.activity, this.activity.userInfo, "EditOrLookProfileActivity", 2048);
    }
}
