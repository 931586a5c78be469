/*
 * Closes the cover activity's photo-source popup on click, without starting the camera or the
 * gallery.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

class CoverDismissClickListener implements View.OnClickListener
{
	final CoverActivity activity;

	CoverDismissClickListener(CoverActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.popupWindow.dismiss();
	}
}
