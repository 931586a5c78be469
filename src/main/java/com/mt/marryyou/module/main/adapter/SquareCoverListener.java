/*
 * Load callback for a SquareAdapter row's cover. It checks the holder's iv_cover tag rather than
 * the passed view, and sets the bitmap only when the tag equals the loaded URI, so a recycled
 * holder never shows a stale cover.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SquareCoverListener extends SimpleImageLoadingListener {
    final SquareAdapter adapter;
    final SquareAdapter.ViewHolder holder;

    SquareCoverListener(SquareAdapter adapter, SquareAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        if (holder.iv_cover.getTag() != null && ((String) holder.iv_cover.getTag()).equals
                (s)) {
            holder.iv_cover.setImageBitmap(loadedImage);
        }
    }
}
