/*
 * Shows a loaded cover bitmap in a SquareAdapterBackup row only when the row's cover view is still
 * tagged with the URL that just finished loading. This keeps a recycled row from getting another
 * row's picture.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BackupCoverLoadingListener extends SimpleImageLoadingListener {
    final SquareAdapterBackup backup;
    final SquareAdapterBackup.ViewHolder holder;

    BackupCoverLoadingListener(SquareAdapterBackup backup, SquareAdapterBackup.ViewHolder holder) {
        this.backup = backup;
        this.holder = holder;
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // If the view has no tag, the loaded bitmap is dropped.
        if (holder.iv_cover.getTag() != null) {
            if (((String) holder.iv_cover.getTag()).equals(imageUri)) {
                holder.iv_cover.setImageBitmap(loadedImage);
            }
        }
    }
}
