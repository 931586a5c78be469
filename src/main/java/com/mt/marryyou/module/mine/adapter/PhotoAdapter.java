/*
 * Shows an album grid capped at MAX cells: items without an image get an add-photo placeholder,
 * others load a size-suffixed network copy through the shared image loader. When the data holds
 * more photos than fit, the last visible cell shows a cover overlay.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.Photo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 我的相册适配器
 * 6张图片
 */
public class PhotoAdapter extends BaseAdapter2<Photo> {
    /**
     * 显示的最大图片数
     */
    private static final int MAX = 6;
    /**
     * Mode values accepted by the constructor and kept in mode.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    private int mode;

    public PhotoAdapter(Context context, int layoutId,int mode) {
        super(context, layoutId);
        this.mode = mode;
    }

    /**
     * Shared by all rows: loading and failure placeholders, memory and disk cache, EXIF rotation,
     * exact scaling, and RGB_565 bitmaps at 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_picture_loading)
            .showImageOnFail(R.drawable.ic_picture_loadfailed)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
             .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @Override
    public int getCount() {
        // With 9 photos only 6 cells are drawn; with 4 photos all 4 are.
        return Math.min(MAX, data.size());
    }

    @Override
    protected void convert(ViewHolder holder, Photo item) {
        if (item.getImg() == null) {
            holder.setImageResource(R.id.iv, R.drawable.my_add_photo);
        } else {
            // Appends the "@200w_200h" suffix to the stored image URL before loading.
            String url = item.getImg().getUrl() + "@200w_200h";
            ImageLoader.getInstance().displayImage(url, (ImageView) holder.getView(R.id.iv), displayOptions);
        }
        if(mode==MODE_SELECT){

        }
        // With 9 photos getCount is 6, so only position 5 shows the cover; with 6 or fewer photos
        // no cell does. Both branches set visibility because rows are reused.
        if (data.size() > getCount() && holder.getPosition() == getCount() - 1) {
            holder.getView(R.id.tv_cover).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_cover).setVisibility(View.GONE);
        }
    }
}
