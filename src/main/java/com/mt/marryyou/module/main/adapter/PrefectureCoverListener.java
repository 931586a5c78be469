/*
 * Load callback for a prefecture cover. It checks the tag of the ImageView captured at bind time,
 * not the view passed in, and sets the bitmap only when that tag equals the loaded URI string.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PrefectureCoverListener extends SimpleImageLoadingListener {
    final PrefectureAdapter adapter;
    final ImageView imageView;

    PrefectureCoverListener(PrefectureAdapter prefectureAdapter, ImageView imageView) {
        adapter = prefectureAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        // The cast relies on the tag being a String, which is how PrefectureAdapter.convert sets
        // it.
        if (imageView.getTag() != null && ((String) imageView.getTag()).equals
                (s)) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
