/*
 * List adapter for prefecture entries built on BaseAdapter2; convert binds a title, content text
 * and a cover image into each item layout. The cover URL gets a size suffix and is stored as the
 * ImageView's tag. PrefectureCoverListener then sets the loaded bitmap only if that tag still
 * matches when loading finishes.
 */
package com.mt.marryyou.module.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.ExplorePrefecture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class PrefectureAdapter extends BaseAdapter2<ExplorePrefecture> {
    /**
     * Shared by every instance: memory and disk caching, RGB_565 decoding (no alpha, half the
     * bytes of ARGB_8888) and exact scaling.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();

    public PrefectureAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /** Shows this one prefecture in place of the current items. */
    public void setPrefecture(ExplorePrefecture prefecture) {
        data.clear();
        data.add(prefecture);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder viewHolder, ExplorePrefecture data) {
        viewHolder.setText(R.id.tv_title, data.getTitle());
        viewHolder.setText(R.id.tv_content, data.getContent());
        ImageView iv_cover = viewHolder.getView(R.id.iv_cover);
        // The same suffixed string is both requested and stored as the tag, so the listener's
        // equality check matches only this load.
        String url = data.getImage().getUrl() + "@600w_300h";
        iv_cover.setTag(url);
        ImageLoader.getInstance().displayImage(url, iv_cover, displayOptions, new PrefectureCoverListener(this,
                iv_cover));
    }

}
