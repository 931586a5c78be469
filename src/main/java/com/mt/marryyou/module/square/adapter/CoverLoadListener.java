/*
 * Image-loader listener that puts a finished bitmap into its ImageView only while the view's tag
 * still equals the URI that was loaded.
 */
package com.mt.marryyou.module.square.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadListener extends SimpleImageLoadingListener {
    final VideoWaitAdapter adapter;
    final ImageView imageView;

    CoverLoadListener(VideoWaitAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null tag, or a tag that a later bind replaced with another URL, leaves the view alone.
        if (imageView.getTag() != null && ((String) imageView.getTag()).equals(imageUri)) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
