/*
 * Grid adapter for photos held as StatefulPhotoModel items, built on BaseAdapter2, which owns the
 * item list and calls convert for each cell. convert sets a caption, a watermark and the image,
 * and picks the image source from the form of the photo's path. Several public methods are thin
 * aliases for the base class's list operations, and isAllUploaded and isAllReady read each item's
 * upload state.
 */
package com.mt.marryyou.module.register.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.PhotoConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter2<StatefulPhotoModel> {
    /**
     * Shared by every instance. Bitmaps are cached on disk but not in memory and decoded as
     * RGB_565, with loading and failure placeholders.
     */
    public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_picture_loading).showImageOnFail(R.drawable.ic_picture_loadfailed)
            .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Rebuilt from the current items each time openPhotoPreview runs.
     */
    ArrayList<MYPhotoModel> photoModels;
    /**
     * When false, convert hides the caption in every cell.
     */
    boolean showDisc = true;
    /**
     * An empty caption leaves whatever text the cell layout already has.
     */
    String discText = "";
    /**
     * Zero means no color was set, so the layout's color is kept.
     */
    private int discTextColor;
    private PhotoClickListener clickListener;
    boolean selectionEnabled = false;

    public PhotoGridAdapter(Context context, int layoutId,
                            List<StatefulPhotoModel> items) {
        super(context, layoutId, items);

    }

    @Override
    public void setData(List<StatefulPhotoModel> items) {
        super.setData(items);
    }

    public PhotoGridAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Returns the same list from BaseAdapter2 as getPhotoList.
     */
    public List<StatefulPhotoModel> getPhotos() {
        return getItems();
    }

    public List<StatefulPhotoModel> getPhotoList() {
        return getItems();
    }

    public boolean containsPhoto(StatefulPhotoModel photo) {
        return contains(photo);
    }

    /**
     * Same check as containsPhoto, through the base class's contains.
     */
    public boolean hasAddPhotoModel(StatefulPhotoModel photo) {
        return contains(photo);
    }

    public void addPhoto(StatefulPhotoModel photo) {
        add(photo);
    }

    public void addPhotos(List<StatefulPhotoModel> photos) {
        addAll(photos);
    }

    /**
     * Inserts at the given position through BaseAdapter2.addItem, shifting later photos back by
     * one.
     */
    public void insertPhoto(int position, StatefulPhotoModel photo) {
        addItem(position, photo);
    }

    public void removePhoto(int position) {
        removeItem(position);
    }

    public void removePhoto(StatefulPhotoModel photo) {
        removeItem(photo);
    }

    /**
     * Starts the grid over with no items.
     */
    public void initItems() {
        clear();
    }

    public void setDiscTextColor(int discTextColor) {
        this.discTextColor = discTextColor;
    }

    public void setShowDisc(boolean showDisc) {
        this.showDisc = showDisc;
    }

    public void setDiscText(String discText) {
        this.discText = discText;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    protected void convert(ViewHolder holder, StatefulPhotoModel item) {
        // The caption shows in the first cell, stays invisible but keeps its space in the second,
        // and is GONE from the third cell on.
        if (showDisc) {
            try {
                TextView disc = ((TextView) holder.getView(R.id.tv_disc));
                if (!TextUtils.isEmpty(discText)) {
                    disc.setText(discText);
                }
                if (discTextColor != 0) {
                    disc.setTextColor(discTextColor);
                }
                if (holder.getPosition() == 0) {
                    holder.getView(R.id.tv_disc).setVisibility(View.VISIBLE);
                } else if (holder.getPosition() == 1) {
                    holder.getView(R.id.tv_disc).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.tv_disc).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the branch above, this path has no try block, so the layout must contain
            // tv_disc here.
            holder.getView(R.id.tv_disc).setVisibility(View.GONE);
        }

        ImageView iv_wm = (ImageView) holder.getView(R.id.iv_watermark);
        // The watermark view is optional: layouts without iv_watermark skip this step.
        if (iv_wm != null) {
            if (item.isNeedWatermark()) {
                iv_wm.setVisibility(View.VISIBLE);
            } else {
                iv_wm.setVisibility(View.GONE);
            }
        }

        final ImageView cover = (ImageView) holder.getView(R.id.iv);
        // Logs the image view's measured size at bind time, which is 0 before the first layout
        // pass.
        LogUtils.error("height", cover.getMeasuredHeight() + "");
        LogUtils.error("width", cover.getMeasuredWidth() + "");
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Paths starting with http load from the network. Paths like "drawable:ic_add" load a
        // bundled drawable. Any other path is treated as a local file.
        if (item.getPhotoModel().getOriginalPath().startsWith("http")) {
            ImageLoader.getInstance().displayImage(
                    item.getPhotoModel().getOriginalPath(), cover, imageOptions);
        } else if (item.getPhotoModel().getOriginalPath().startsWith("drawable")) {
            // Cuts off the 9-character "drawable:" prefix, so "drawable:ic_add" looks up the
            // drawable resource named "ic_add" in the com.marryyou package.
            int res_id = CommonUtils.getResourceId("com.marryyou", "drawable", item.getPhotoModel().getOriginalPath().substring("drawable:".length()));
            // Overrides the CENTER_CROP set above, and the display call passes no options, so the
            // loader's default options apply to bundled drawables.
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage("drawable://" + res_id, cover);
        } else {
            ImageLoader.getInstance().displayImage("file://" + item.getPhotoModel().getOriginalPath(), cover, imageOptions);
        }


    }

    /**
     * Opens the preview screen with all photos converted to MYPhotoModel. The clicked view's tag
     * must be an Integer position, or the cast fails.
     */
    private void openPhotoPreview(View view) {
        Bundle data = new Bundle();
        photoModels = new ArrayList<MYPhotoModel>();
        for (int i = 0; i < getCount(); i++) {
            MYPhotoModel convert = PhotoConverter.convert(((StatefulPhotoModel) getItems().get(i)).getPhotoModel());
            photoModels.add(convert);
        }
        data.putSerializable("photos", photoModels);
        data.putSerializable("position", ((Integer) view.getTag()).intValue());
        // Sends type 1 to MYPhotoPreviewActivity along with the photo list and position.
        data.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(context, MYPhotoPreviewActivity.class, data);
    }


    public void setPhotoClickListener(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * refreshData, refreshItems and reloadItems each just call notifyDataSetChanged.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void reloadItems() {
        notifyDataSetChanged();
    }

    public boolean isAllUploaded() {
        // An empty grid counts as all uploaded. One photo in any state other than
        // STATE_UPLOAD_SUCCESS makes the result false.
        for (StatefulPhotoModel model : data) {
            if (model.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_SUCCESS) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllReady() {
        for (StatefulPhotoModel model : data) {
            // Only photos still uploading or not yet started block readiness, so photos in any
            // other state count as ready, and an empty grid returns true.
            if (model.getUploadState() == StatefulPhotoModel.STATE_UPLOADING || model.getUploadState() == StatefulPhotoModel.STATE_NORMAL) {
                return false;
            }
        }
        return true;
    }

    public interface PhotoClickListener {
        void onPhotoClick(StatefulPhotoModel photo);
    }
}
