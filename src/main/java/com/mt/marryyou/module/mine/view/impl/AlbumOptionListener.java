/*
 * Holds EditOrLookProfileActivity and uses its avatarPopup field. That popup must already exist
 * when the option is tapped.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

/**
 * The album option of the avatar popup: closes the popup and picks an image from the gallery; the
 * result comes back to the activity as REQUEST_PICK_IMAGE (1025).
 */
class AlbumOptionListener implements View.OnClickListener {
    final EditOrLookProfileActivity activity;

    AlbumOptionListener(EditOrLookProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the gallery opens, so it is not left showing when the result
        // returns.
        this.activity.avatarPopup.dismiss();
        ActivityLauncher.pickImageFromGallery(this.activity, 1025);
    }
}
