/*
 * Image-loading callback for one recycler row: a loaded bitmap goes into the holder's image only
 * if the holder still requests that URL.
 */
package com.mt.marryyou.module.explore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RecyclerImageListener extends SimpleImageLoadingListener {

    final PrefectureRecyclerAdapter.PrefectureViewHolder holder;

    final PrefectureRecyclerAdapter adapter;

    RecyclerImageListener(PrefectureRecyclerAdapter adapter, PrefectureRecyclerAdapter.PrefectureViewHolder viewHolder){
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A recycled holder may have been rebound to another user, whose URL replaced the tag, so
        // a stale bitmap is dropped.
        if (holder.image.getTag()!=null&&((String)holder.image.getTag()).equals(imageUri)){
            holder.image.setImageBitmap(loadedImage);
        }

    }
}
