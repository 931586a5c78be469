/*
 * Sets the cover activity's window alpha back to fully opaque, 1.0, each time the popup is
 * dismissed.
 */
package com.mt.marryyou.module.mine;

import android.widget.PopupWindow;

class CoverPopupDismissListener implements PopupWindow.OnDismissListener
{
	final CoverActivity activity;

	CoverPopupDismissListener(CoverActivity activity)
	{
		this.activity = activity;
	}

	public void onDismiss()
	{
		this.activity.setWindowAlpha(1.0F);
	}
}
