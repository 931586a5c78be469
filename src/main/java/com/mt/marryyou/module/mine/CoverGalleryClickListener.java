/*
 * Handles the gallery choice in the cover popup: it closes the popup, then opens the grid image
 * wall for the activity's userInfo. The request is tagged with CoverActivity.TAG and uses request
 * code 2048.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class CoverGalleryClickListener implements View.OnClickListener
{
	final CoverActivity activity;

	CoverGalleryClickListener(CoverActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.popupWindow.dismiss();
		ActivityLauncher.startGridImageWallForResult(activity, activity.userInfo, CoverActivity.TAG, 2048);
	}
}
