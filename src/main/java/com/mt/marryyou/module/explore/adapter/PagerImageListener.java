/*
 * Image-loading callback for one pager page: it keeps the page view it was made for and shows the
 * loaded bitmap only while that view still requests the same URL.
 */
package com.mt.marryyou.module.explore.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.mt.marryyou.widget.ImageItemView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PagerImageListener extends SimpleImageLoadingListener {

    final ImageItemView itemView;
    final PrefecturePagerAdapter pagerAdapter;

    PagerImageListener(PrefecturePagerAdapter pagerAdapter, ImageItemView view){
        this.pagerAdapter = pagerAdapter;
        this.itemView = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The tag is set in createItemView just before displayImage, so equality with imageUri
        // shows this result belongs to the current request for this page.
        if (itemView.getImageView().getTag()!=null&&((String)itemView.getImageView().getTag()).equals(imageUri)){
            itemView.getImageView().setImageBitmap(loadedImage);
        }
    }
}
