/*
 * Shows photos picked for upload, each with its upload state. A photo waiting to upload shows
 * nothing extra and one uploading shows a progress bar. After success or failure a status label
 * appears, and the failure label retries through the registered PhotoRetryCallback. A thumbnail
 * click converts every item and opens MYPhotoPreviewActivity at the clicked position.
 * isAllUploaded and isUploadSettled let callers tell whether every upload succeeded or merely
 * finished, and all three notify methods redraw the whole list.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.PhotoConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoUploadAdapter extends BaseAdapter2<StatefulPhotoModel> {
    /**
     * Shared by all instances: loading and failure placeholders, memory and disk caching, EXIF
     * orientation, RGB_565 and exact scaling.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading((int) R.drawable.ic_picture_loading).showImageOnFail((int) R.drawable.ic_picture_loadfailed).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Rebuilt on every preview open; it holds the PhotoConverter result for each item, in list
     * order.
     */
    ArrayList<MYPhotoModel> Photos;
    /**
     * Set by setRetryCallback and read by PhotoRetryListener; it stays null until set.
     */
    PhotoRetryCallback retryCallback;

    /**
     * Implemented by whoever runs the uploads, to restart the given item.
     */
    public interface PhotoRetryCallback {
        void retryUpload(StatefulPhotoModel statefulPhotoModel);
    }

    @Override
    public void setData(List<StatefulPhotoModel> list) {
        super.setData(list);
    }

    public PhotoUploadAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    protected void convert(ViewHolder viewHolder, StatefulPhotoModel statefulPhotoModel) {
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv);
        // The position is stored as the tag so that openPreview can tell which thumbnail was
        // clicked.
        imageView.setTag(Integer.valueOf(viewHolder.getPosition()));
        if (statefulPhotoModel.getPhotoModel().getOriginalPath().startsWith("http")) {
            ImageLoader.getInstance().displayImage(statefulPhotoModel.getPhotoModel().getOriginalPath(), imageView, displayOptions);
        } else {
            ImageLoader.getInstance().displayImage("file://" + statefulPhotoModel.getPhotoModel().getOriginalPath(), imageView, displayOptions);
        }
        // New listeners are made on each bind, so a recycled view never keeps the previous item's
        // delete target.
        viewHolder.setOnClickListener(R.id.iv, new PhotoItemClickListener(this));
        viewHolder.setOnClickListener(R.id.iv_delete, new PhotoDeleteListener(this, statefulPhotoModel));
        // Each state sets the visibility of both the progress bar and the label, because a reused
        // view may still show the last item's state; an unknown state leaves them as they were.
        switch (statefulPhotoModel.getUploadState()) {
            case StatefulPhotoModel.STATE_NORMAL:
                viewHolder.findView(R.id.progress_bar).setVisibility(8);
                viewHolder.findView(R.id.tv_upload_state).setVisibility(8);
                return;
            case StatefulPhotoModel.STATE_UPLOAD_SUCCESS:
                viewHolder.findView(R.id.progress_bar).setVisibility(8);
                viewHolder.findView(R.id.tv_upload_state).setVisibility(0);
                viewHolder.setText(R.id.tv_upload_state, "上传成功");
                // The listener is cleared so that a label reused from a failed item stops
                // retrying.
                viewHolder.setOnClickListener(R.id.tv_upload_state, null);
                return;
            case StatefulPhotoModel.STATE_UPLOAD_ERROR:
                viewHolder.findView(R.id.progress_bar).setVisibility(8);
                viewHolder.findView(R.id.tv_upload_state).setVisibility(0);
                viewHolder.setText(R.id.tv_upload_state, "上传失败,点击重试");
                viewHolder.setOnClickListener(R.id.tv_upload_state, new PhotoRetryListener(this, statefulPhotoModel));
                return;
            case StatefulPhotoModel.STATE_UPLOADING:
                viewHolder.findView(R.id.progress_bar).setVisibility(0);
                // Progress is read from the model, so callers update it there and then call
                // notifyProgressChanged.
                viewHolder.setProgress(R.id.progress_bar, statefulPhotoModel.getProgress());
                viewHolder.findView(R.id.tv_upload_state).setVisibility(8);
                return;
            default:
                return;
        }
    }

    void openPreview(View v) {
        Bundle bundle = new Bundle();
        this.Photos = new ArrayList();
        for (int i = 0; i < getCount(); i++) {
            this.Photos.add(PhotoConverter.convert(((StatefulPhotoModel) getData().get(i)).getPhotoModel()));
        }
        bundle.putSerializable("photos", this.Photos);
        // The position is read back from the tag set in convert, so the preview opens at the
        // clicked photo; "type" 1 is passed through unchanged.
        bundle.putSerializable("position", (Integer) v.getTag());
        bundle.putInt("type", 1);
        CommonUtils.launchActivity(this.context, MYPhotoPreviewActivity.class, bundle);
    }

    public void setRetryCallback(PhotoRetryCallback photoRetryCallback) {
        this.retryCallback = photoRetryCallback;
    }

    public void notifyPhotosChanged() {
        notifyDataSetChanged();
    }

    public void notifyUploadChanged() {
        notifyDataSetChanged();
    }

    public void notifyProgressChanged() {
        notifyDataSetChanged();
    }

    public boolean isAllUploaded() {
        // An empty list returns true; any item in another state, including a failed one, returns
        // false.
        for (StatefulPhotoModel statefulPhotoModel : this.data) {
            if (statefulPhotoModel.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_SUCCESS) {
                return false;
            }
        }
        return true;
    }

    public boolean isUploadSettled() {
        // Settled means no item is in STATE_UPLOADING or STATE_NORMAL, so failures count as
        // settled. States success and error give true, while success and uploading give false; an
        // empty list gives true.
        for (StatefulPhotoModel statefulPhotoModel : this.data) {
            if (statefulPhotoModel.getUploadState() == StatefulPhotoModel.STATE_UPLOADING || statefulPhotoModel.getUploadState() == StatefulPhotoModel.STATE_NORMAL) {
                return false;
            }
        }
        return true;
    }
}
