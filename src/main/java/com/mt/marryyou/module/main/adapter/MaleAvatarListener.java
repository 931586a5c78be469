/*
 * Image-load callback for small male avatars. It sets the bitmap only while the view's tag still
 * equals the loaded URI, so a row recycled for another user keeps its new image.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MaleAvatarListener extends SimpleImageLoadingListener {
    final UserInfoAdapter adapter;

    MaleAvatarListener(UserInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view.getTag() == null) {
            return;
        }
        if (view.getTag().equals(imageUri)) {
            ((ImageView) view).setImageBitmap(loadedImage);
        }
    }
}
