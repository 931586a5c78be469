/*
 * Closes the popup, creates a file named after the current time in milliseconds, and starts the
 * system camera with that file as EXTRA_OUTPUT. The result comes back under request code 1027.
 */
package com.mt.marryyou.module.main.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class MainMineCameraClickListener implements View.OnClickListener {
  final MainMineFragment fragment;

  MainMineCameraClickListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        String path = "" + System.currentTimeMillis();
        File imageFile = AppUtils.getOrCreateFile(path);
        // The Uri is stored on the fragment so it is still available when the camera result comes
        // back.
        fragment.cameraImageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri);
        fragment.startActivityForResult(intent, 1027);
    }
}
