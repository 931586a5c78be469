/*
 * Keeps the activity it serves and dismisses that activity's popupWindow before starting the
 * gallery screen, so the popup is gone first; 1025 is the code the activity's result handling has
 * to match.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

/**
 * The album entry of the avatar popup: closes the popup and picks an image from the gallery; the
 * result (request 1025) is cropped in onActivityResult.
 */
class PersonalProfileAlbumClickListener implements View.OnClickListener {
  final PersonalProfileEditActivity activity;

  PersonalProfileAlbumClickListener(PersonalProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
    // request code for the gallery result
    ActivityLauncher.pickImageFromGallery(activity, 1025);
  }
}
