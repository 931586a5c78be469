/*
 * Lists photos picked for publishing, each with an editable description, and reports their upload
 * states. convert loads the local file, hides the description box when there is no local path, and
 * attaches a fresh DescTextWatcher so typing writes into that row's model. Tapping an image
 * converts every row to a preview model and opens the preview screen at the tapped position.
 * isAllUploaded and isUploadsSettled scan all items for callers checking upload progress.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 发布相册适配器
 */
public class PublishPhotoAdapter extends BaseAdapter2<StatefulPhotoModel> implements View.OnClickListener {

    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .considerExifParams(true)
            .showImageOnLoading(R.drawable.ic_picture_loading)
            .showImageOnFail(R.drawable.ic_picture_loadfailed)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
             .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Rebuilt on each image tap and handed to the preview screen.
     */
    ArrayList<MYPhotoModel> photoModels;// 预览大图Modle;
    private boolean editable = false;


    public PublishPhotoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public PublishPhotoAdapter(Context context, int layoutId, List<StatefulPhotoModel> data) {
        super(context, layoutId, data);
    }


    @Override
    protected void convert(final ViewHolder holder, StatefulPhotoModel item) {
        EditText etDesc = (EditText) holder.getView(R.id.et_desc);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // The position is put on the image so the shared onClick knows which row was tapped.
        iv.setTag(holder.getPosition());
        // A photo with an empty original path shows the launcher icon and no description box.
        if (TextUtils.isEmpty(item.getPhotoModel().getOriginalPath())) {
            holder.setImageResource(R.id.iv, R.drawable.ic_launcher);
            etDesc.setVisibility(View.GONE);
        } else {
            etDesc.setVisibility(View.VISIBLE);
            String url = "file://" + item.getPhotoModel().getOriginalPath();
            ImageLoader.getInstance().displayImage(url, iv, displayOptions);
        }

        iv.setOnClickListener(this);
        // 复用的输入框先移除旧的监听
        if (etDesc.getTag() instanceof TextWatcher) {
            // Without this a recycled box would keep the previous row's watcher, which would write
            // this row's text into the old model.
            etDesc.removeTextChangedListener((TextWatcher) etDesc.getTag());
        }
        TextWatcher watcher = new DescTextWatcher(this, holder, item);
        etDesc.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        etDesc.setTag(watcher);
        // Runs after the new watcher is attached, so this setText itself fires afterTextChanged
        // and stores the trimmed desc back into the same item.
        etDesc.setText(item.getDesc());
    }


    /**
     * Redraws every row, which re-runs convert and rebinds watchers.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * True only when every item has STATE_UPLOAD_SUCCESS; an empty list also gives true.
     */
    public boolean isAllUploaded() {
        for (StatefulPhotoModel model : data) {
            if (model.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_SUCCESS) {
                return false;
            }
        }
        return true;

    }
    /**
     * False while any item is uploading or still in STATE_NORMAL; items in any other state, such
     * as success, count as settled, and an empty list gives true.
     */
    public boolean isUploadsSettled() {
        for (StatefulPhotoModel model : data) {
            if (model.getUploadState() == StatefulPhotoModel.STATE_UPLOADING || model.getUploadState() == StatefulPhotoModel.STATE_NORMAL) {
                return false;
            }
        }
        return true;

    }




    @Override
    public void onClick(View v) {
        // Only clicks on the image view open the preview.
        if (v.getId() == R.id.iv) {
            Bundle bundle = new Bundle();
            photoModels = new ArrayList<>();
            // Converts every counted row, so the preview gets the whole list rather than the
            // tapped photo alone.
            for (int i = 0; i < getCount(); i++) {
                MYPhotoModel modle = PhotoConverter.convert(getData().get(i).getPhotoModel());
                photoModels.add(modle);
            }
            bundle.putSerializable("photos", photoModels);
            // Reads back the Integer tag set in convert and stores it as a Serializable, not
            // through putInt.
            bundle.putSerializable("position", (int) v.getTag());
            bundle.putInt("type", 1);
            com.photoselector.util.CommonUtils.launchActivity(context, MYPhotoPreviewActivity.class, bundle);
        }

    }
}
