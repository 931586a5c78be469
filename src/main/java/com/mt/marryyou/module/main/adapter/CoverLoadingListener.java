/*
 * Image loader callback for UserInfoAdapter2 rows. It sets the bitmap on the captured ImageView
 * only if that view's tag still equals the loaded URL; convert sets the tag just before starting
 * the load.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadingListener extends SimpleImageLoadingListener {
    final UserInfoAdapter2 adapter;
    final ImageView view;

    CoverLoadingListener(UserInfoAdapter2 adapter, ImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The check uses the captured view, not the view passed in by the loader.
        if (this.view.getTag() != null) {
            if (((String) this.view.getTag()).equals(imageUri)) {
                this.view.setImageBitmap(loadedImage);
            }
        }
    }
}
