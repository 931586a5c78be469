/*
 * Handles the camera choice in the cover popup. It closes the popup and creates a .jpg file named
 * after the current time in milliseconds. It then stores that file's Uri on the activity and
 * starts an image-capture intent with that Uri as its output extra, under request code 1084.
 */
package com.mt.marryyou.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class CoverCameraClickListener implements View.OnClickListener
{
	final CoverActivity activity;

	CoverCameraClickListener(CoverActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.popupWindow.dismiss();
		File file = AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg");
		activity.selectedUri = Uri.fromFile(file);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", activity.selectedUri);
		this.activity.startActivityForResult(intent, 1084);
	}
}
