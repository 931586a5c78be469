/*
 * Universal Image Loader callback that applies a finished cover bitmap to the ImageView captured
 * at bind time. SquareUserAdapter tags the view with its URL before the load starts, which makes
 * the check below possible.
 */
package com.mt.marryyou.module.square.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverImageLoadListener extends SimpleImageLoadingListener {
    final SquareUserAdapter adapter;

    CoverImageLoadListener(SquareUserAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // only show the bitmap if the view was not rebound to another url meanwhile
        if (imageView.getTag() != null && ((String)imageView.getTag()).equals(imageUri))
            imageView.setImageBitmap(bitmap);
    }

    /**
     * Captured per load. A recycled view may be re-tagged before the load ends, and a null tag
     * also causes the bitmap to be skipped.
     */
    final ImageView imageView;
}
