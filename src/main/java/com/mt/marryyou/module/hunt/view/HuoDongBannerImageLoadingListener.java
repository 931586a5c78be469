/*
 * Applies a loaded banner bitmap only if the ImageView still wants that image. When loading
 * completes, the view's tag Bundle must name the same URL under "url", otherwise the bitmap is
 * dropped.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class HuoDongBannerImageLoadingListener extends SimpleImageLoadingListener {
    final HuoDongDialogFragment.HuoDongPagerAdapter bannerHolder;

    HuoDongBannerImageLoadingListener(HuoDongDialogFragment.HuoDongPagerAdapter bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Bundle bundle = (Bundle) view.getTag();
        if (bundle != null) {
            String tagUrl = bundle.getString("url");
            // If the view was given a new URL while this one loaded, the old image is not applied.
            // A Bundle lacking "url" would throw here.
            if (tagUrl.equals(imageUri)) {
                ((ImageView) view).setImageBitmap(loadedImage);
            }
        }
    }
}
