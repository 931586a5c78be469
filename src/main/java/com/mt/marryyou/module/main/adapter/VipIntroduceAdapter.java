/*
 * Binds VipIntroduce items to rows: sets the title and subtitle text and hands the icon URL to the
 * shared image loader with its default options.
 */
package com.mt.marryyou.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.bean.VipIntroduce;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VipIntroduceAdapter extends BaseAdapter2<VipIntroduce> {
    public VipIntroduceAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, VipIntroduce vipIntroduce) {
        // An empty or null subtitle is written as an empty string, so a reused row does not keep
        // the previous item's subtitle.
        if (!TextUtils.isEmpty(vipIntroduce.getSubTitle())) {
            viewHolder.setText(R.id.tv_sub_title, vipIntroduce.getSubTitle());
        } else {
            viewHolder.setText(R.id.tv_sub_title, "");
        }
        viewHolder.setText(R.id.tv_title, vipIntroduce.getTitle());
        ImageView iv_icon = (ImageView) viewHolder.getView(R.id.iv_icon);
        ImageLoader.getInstance().displayImage(vipIntroduce.getIcon(), iv_icon);
    }
}
