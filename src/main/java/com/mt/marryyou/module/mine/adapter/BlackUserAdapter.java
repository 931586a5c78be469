/*
 * Binds blocked-user rows: avatar, name, age and blocking time, plus a checkbox that appears only
 * in edit mode. Checkbox states live in checkedStates, keyed by row position. In edit mode,
 * convert fills in false for each row it shows, and callers read or replace the map through the
 * getter and setter. toggleEditMode flips the mode and redraws every row, so the checkboxes appear
 * or vanish all at once.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;
import com.mt.marryyou.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;

public class BlackUserAdapter extends BaseAdapter2<BlackUserInfo> {
    /**
     * Shared by all instances. One default picture stands for an empty URL, a failed load and a
     * load in progress, and bitmaps are cached in memory and on disk as RGB_565.
     */
    public static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri((int) R.drawable.my_defualt_100_man).showImageOnFail((int) R.drawable.my_defualt_100_man).showImageOnLoading((int) R.drawable.my_defualt_100_man).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Keys are list positions, not users, so an entry belongs to whichever row sits at that
     * position.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap();
    private boolean editMode = false;

    public BlackUserAdapter(Context context, int i) {
        super(context, i);
    }

    /**
     * Returns the live map, so a caller's changes show on the next redraw.
     */
    public HashMap<Integer, Boolean> getCheckedStates() {
        return this.checkedStates;
    }

    public void clearCheckedStates() {
        // setCheckedStates accepts any map, including null, so clearing checks for null first.
        if (this.checkedStates != null) {
            this.checkedStates.clear();
        }
    }

    public void setCheckedStates(HashMap<Integer, Boolean> hashMap) {
        this.checkedStates = hashMap;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BlackUserInfo blackUserInfo) {
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.cb);
        if (this.editMode) {
            checkBox.setVisibility(0);
            // A stored state is restored so that a recycled view shows its own row's choice. A
            // position seen for the first time is stored as false, so after a full edit-mode pass
            // every shown position has an entry.
            if (this.checkedStates.containsKey(Integer.valueOf(viewHolder.getPosition()))) {
                checkBox.setChecked(((Boolean) this.checkedStates.get(Integer.valueOf(viewHolder.getPosition()))).booleanValue());
            } else {
                checkBox.setChecked(false);
                this.checkedStates.put(Integer.valueOf(viewHolder.getPosition()), Boolean.valueOf(false));
            }
        } else {
            checkBox.setVisibility(8);
        }
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_avatar);
        ImageLoader.getInstance().displayImage(blackUserInfo.getBlackUser().getAvatar().getImg().getUrl(), imageView, avatarOptions);
        viewHolder.setText((int) R.id.tv_name, blackUserInfo.getBlackUser().getName());
        viewHolder.setText((int) R.id.tv_age, blackUserInfo.getBlackUser().getAge() + "岁");
        // createTime is a numeric string multiplied by 1000 before formatDate, so "1500000000"
        // becomes 1500000000000; a non-numeric value makes parseLong throw NumberFormatException.
        viewHolder.setText((int) R.id.tv_time, "拉黑时间:" + CommonUtils.formatDate(Long.parseLong(blackUserInfo.getBlackUser().getCreateTime()) * 1000));
    }

    public void toggleEditMode() {
        this.editMode = !this.editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return this.editMode;
    }
}
