/*
 * Binds UserInfo items to rows built by BaseAdapter2, filling the cover, name, age, house name and
 * two badges. The cover goes through the shared image loader with displayOptions. The ImageView's
 * tag is set to the URL first, so CoverLoadingListener can ignore results that arrive after the
 * view was reused for another user.
 */
package com.mt.marryyou.module.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class UserInfoAdapter2 extends BaseAdapter2<UserInfo> {
    /**
     * Shared by every instance. All load states show the same default drawable. Bitmaps are cached
     * on disk only and decoded as RGB_565, which takes two bytes per pixel instead of four.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    public UserInfoAdapter2(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UserInfo userInfo) {
        final String coverUrl = userInfo.getBaseUserInfo().getCover().getImg().getUrl();
        ImageView iv_cover = (ImageView) viewHolder.getView(R.id.iv_cover);
        // Must come before displayImage, since the listener compares this tag with the loaded URL.
        iv_cover.setTag(coverUrl);
        ImageLoader.getInstance().displayImage(coverUrl, iv_cover, displayOptions, new CoverLoadingListener(this, iv_cover));
        viewHolder.setText(R.id.tv_name, userInfo.getBaseUserInfo().getName());
        viewHolder.setText(R.id.tv_age, userInfo.getBaseUserInfo().getAge() + "岁");
        if (userInfo.getStatus().getOnline() == 1) {
            viewHolder.getView(R.id.tv_online).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.tv_online).setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.tv_title, userInfo.getBaseUserInfo().getHouseName());
        // Only the row at position 0 shows the in-video badge. Every other row hides it, which
        // also clears the badge on reused views.
        if (viewHolder.getPosition() == 0) {
            viewHolder.getView(R.id.tv_is_in_video).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.tv_is_in_video).setVisibility(View.GONE);
        }

    }
}
