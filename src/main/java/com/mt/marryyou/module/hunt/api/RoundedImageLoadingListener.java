/*
 * Finishes an image load started by HuoDongAdapter, setting the bitmap only when the target view's
 * tag still matches the URL that was loaded.
 */
package com.mt.marryyou.module.hunt.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RoundedImageLoadingListener extends SimpleImageLoadingListener {
  final HuoDongAdapter adapter;
  final RoundedImageView view;

  RoundedImageLoadingListener(HuoDongAdapter adapter, RoundedImageView view) {
    this.adapter = adapter;
    this.view = view;
  }

  /**
   * The tag check matters because list rows are recycled. Without it, a slow load for an earlier
   * item would overwrite the image of the item now shown in that row.
   */
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // only apply the bitmap if the view still expects this image
    if (this.view.getTag().equals(imageUri)) {
      ((ImageView) view).setImageBitmap(loadedImage);
    }

  }
}
