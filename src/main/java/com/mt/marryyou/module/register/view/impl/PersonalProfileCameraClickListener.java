/*
 * Opens the system camera from the profile popup and has it save the photo to a new file whose URI
 * the activity keeps.
 */
package com.mt.marryyou.module.register.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class PersonalProfileCameraClickListener implements View.OnClickListener {
  final PersonalProfileEditActivity activity;

  PersonalProfileCameraClickListener(PersonalProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
    // Naming the file by the current millisecond count gives each capture its own .jpg file.
    File file = AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg");
    // This is stored on the activity because, with EXTRA_OUTPUT set, the camera writes the photo
    // to this URI rather than returning it.
    activity.pickedUri = Uri.fromFile(file);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.pickedUri);

    // request code for the camera result
    activity.startActivityForResult(intent, 1027);
  }
}
