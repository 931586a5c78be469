/*
 * Image-loading callback for the cover-flow gallery: when a load finishes, it puts the bitmap into
 * the adapter's current item view, but only if that view still asks for the same URL.
 */
package com.mt.marryyou.module.explore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GalleryImageListener extends SimpleImageLoadingListener{

    final PrefectureGalleryAdapter holder;

    GalleryImageListener(PrefectureGalleryAdapter holder){
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The adapter stored the requested URL as the image view's tag, so a mismatch means the
        // view now wants another user's picture and this bitmap is dropped.
        if (holder.currentView.getImageView().getTag()!=null&&((String)holder.currentView.getImageView().getTag()).equals(imageUri)){
            holder.currentView.getImageView().setImageBitmap(loadedImage);
        }
    }
}
