/*
 * Load callback used by UserInfoAdapter.bindCover. The bitmap goes into the captured ImageView
 * only if the view's tag still equals the loaded URI, since the view may have been rebound to
 * another user's cover in the meantime.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UserCoverListener extends SimpleImageLoadingListener {
    final UserInfoAdapter adapter;
    final ImageView imageView;

    UserCoverListener(UserInfoAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        if (imageView.getTag() != null && ((String) imageView.getTag()).equals
                (s)) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
