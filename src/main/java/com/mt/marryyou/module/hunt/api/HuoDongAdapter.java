/*
 * Binds each HuoDong event to a list row: a formatted creation time, an expiry label shown or
 * hidden by the end time, and a rounded cover image loaded asynchronously through Universal Image
 * Loader.
 */
package com.mt.marryyou.module.hunt.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.hunt.bean.HuoDong;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Date;

public class HuoDongAdapter extends BaseAdapter2<HuoDong> {

    /**
     * Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes per
     * pixel instead of four.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    public HuoDongAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    @Override
    protected void convert(ViewHolder holder, HuoDong msg) {
        // Creation time arrives as a numeric string in seconds and is scaled to milliseconds, so
        // "12" becomes 12000. A non-numeric string throws NumberFormatException.
        holder.setText(R.id.tv_time, CommonUtils.formatDate(Long.valueOf(Long.parseLong(msg.getCreateTime()) * 1000)));

        TextView textView = (TextView) holder.getView(R.id.tv_expire);
        Long endDate = Long.parseLong(msg.getEndTime()) * 1000;
        // The expiry label shows only when compareDates(now, end) returns 1. Both branches set
        // visibility because a recycled row keeps the previous item's state.
        if (AppUtils.compareDates(new Date(), new Date(endDate)) == 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        String url = msg.getPic().getUrl();
        RoundedImageView riv = (RoundedImageView) holder.getView(R.id.riv);


        // Tagging the view with its URL lets RoundedImageLoadingListener drop a bitmap that
        // arrives after the row was rebound to another event.
        riv.setTag(url);
        ImageLoader.getInstance().displayImage(url, riv, options, new RoundedImageLoadingListener(this, riv));

    }
}
