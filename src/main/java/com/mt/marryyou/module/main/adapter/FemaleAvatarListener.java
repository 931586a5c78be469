/*
 * Image-load callback for small female avatars. It sets the bitmap only while the view's tag still
 * equals the loaded URI, so a recycled row does not show another user's image.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FemaleAvatarListener extends SimpleImageLoadingListener {
    final UserInfoAdapter adapter;

    FemaleAvatarListener(UserInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A view with no tag is left unchanged.
        if (view.getTag() == null) {
            return;
        }
        if (view.getTag().equals(imageUri)) {
            ((ImageView) view).setImageBitmap(loadedImage);
        }
    }
}
