/*
 * Gets the result of a share posted by SharePopupWindow. On completion it toasts the platform name
 * with a success or failure text, treating status 200 as success, then dismisses the popup;
 * onStart does nothing.
 */
package com.mt.marryyou.widget;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {
	final SharePopupWindow popup;

	SharePostListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		String showText = platform.toString();
		if (stCode == 200) {
			showText += "平台分享成功";
		} else {
			showText += "平台分享失败";
		}
		Toast.makeText(popup.activity, showText, Toast.LENGTH_SHORT).show();
		popup.dismiss();
	}
}
