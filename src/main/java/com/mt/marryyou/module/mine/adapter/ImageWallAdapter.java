/*
 * Shows the user's photo wall as a grid, loading each ImageWall's picture from its URL. convert
 * hides the cover label on every cell and loads the image with the shared options. The constructor
 * also stores an inflater, a limit, the user, and empty photo and text collections. Only photos is
 * exposed, through getPhotos, and nothing in this class adds to it.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.bean.ImageWall;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ImageWallAdapter extends BaseAdapter2<ImageWall> {
    /**
     * Shared by all instances: loading and failure placeholders, memory and disk caching, EXIF
     * orientation, RGB_565 bitmaps and exact scaling.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading((int) R.drawable.ic_picture_loading).showImageOnFail((int) R.drawable.ic_picture_loadfailed).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    private LayoutInflater inflater;
    private int limit;
    private ArrayList<MYPhotoModel> photos;
    private SparseArray<String> texts;
    private UserInfo user;

    public ImageWallAdapter(Context context, int i, int limit, UserInfo userInfo) {
        super(context, i);
        this.inflater = LayoutInflater.from(context);
        this.photos = new ArrayList();
        this.texts = new SparseArray();
        this.limit = limit;
        this.user = userInfo;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ImageWall imageWall) {
        int position = viewHolder.getPosition();
        ((TextView) viewHolder.findView(R.id.tv_cover)).setVisibility(8);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv);
        // The URL comes from getItem at the holder's position rather than from the imageWall
        // argument, so the two must refer to the same item.
        String url = getItem(position).getImg().getUrl();
        ImageLoader.getInstance().displayImage(url, imageView, displayOptions);
    }

    public ArrayList<MYPhotoModel> getPhotos() {
        // Returns the live list, not a copy.
        return this.photos;
    }
}
