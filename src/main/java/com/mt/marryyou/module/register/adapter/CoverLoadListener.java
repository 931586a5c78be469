/*
 * Image-loading callback for a user cover that applies the loaded bitmap only if the ImageView is
 * still tagged with the same URL, which UserInfoAdapter.loadCover sets before it starts each load.
 */
package com.mt.marryyou.module.register.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadListener extends SimpleImageLoadingListener {
	final UserInfoAdapter owner;
	final ImageView cover;

	CoverLoadListener(UserInfoAdapter owner, ImageView cover) {
		this.owner = owner;
		this.cover = cover;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A recycled row may have been rebound to another user since this load began, and its tag
		// then holds a different URL, so a late result would otherwise show the wrong cover.
		if (cover.getTag() != null && ((String) cover.getTag()).equals(imageUri)) {
			cover.setImageBitmap(loadedImage);
		}

	}
}
