// Stand-in for PhotoSelector's PhotoPreview (com.photoselector.ui, not served), with the watermark
// and touch interception of the fork this app used: one photo (a file path, or an http URL), shown
// through Universal-Image-Loader with a progress bar until it loads, under a translucent watermark
// layer. While intercepting, touches go to this view rather than to the photo.
package com.photoselector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.photoselector.model.PhotoModel;

public class PhotoPreview extends FrameLayout {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final View watermark;
    private boolean intercept;

    public PhotoPreview(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        watermark = new View(context);
        watermark.setBackgroundColor(0x33FFFFFF);
        watermark.setVisibility(GONE);
        addView(watermark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(PhotoModel photoModel) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
        }
        String path = photoModel.getOriginalPath();
        progressBar.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(path.startsWith("http") ? path : "file://" + path, imageView,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        progressBar.setVisibility(GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        progressBar.setVisibility(GONE);
                    }
                });
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    /** Takes View.VISIBLE, View.INVISIBLE or View.GONE. */
    public void setWatermarkVisiable(int visibility) {
        watermark.setVisibility(visibility);
    }

    public void setOnClickListeneriv(OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
