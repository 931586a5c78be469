/*
 * Binds each UserInfo into a list row: an optional block on the second row, an online marker,
 * avatar, name, age, abode, an authentication summary, income and a selection marker. Selection is
 * kept as a list of row positions. toggleSelection, selectAll and clearSelection change that list
 * and then call notifyDataSetChanged, so convert re-reads it for every visible row. setOnlineMode
 * decides whether the online marker can appear at all.
 */
package com.mt.marryyou.module.square.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SquareUserAdapter2 extends BaseAdapter2<UserInfo> {

    private boolean selectable;
    /**
     * Holds row indices into data, not users, so an entry follows whatever item sits at that
     * index; getSelectedPositions hands out this same list.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Shared by all instances: placeholder and failure drawables, memory and disk caching, EXIF
     * orientation, RGB_565 bitmaps at 2 bytes per pixel, and exact scaling.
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
    /**
     * Only the exact string "1" lets the online marker show; null or any other value hides it.
     */
    private String onlineMode;

    public SquareUserAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnlineMode(String onlineMode) {
        this.onlineMode = onlineMode;
    }

    public void disableSelection() {
        selectable = false;
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void clearSelection() {
        if (selectedPositions != null) {
            selectedPositions.clear();
        }
        // Runs even when nothing was selected, so visible rows redraw with the marker off.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, UserInfo user) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_only_vip_see);
        if (layout != null) {
            // Shown only for the item at position 1 whose lock flag is 0; every other row hides
            // it.
            if (user.getStatus().getIf_lock() == 0 && holder.getPosition() == 1) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }

        View onlineView = holder.getView(R.id.iv_online);
        if ("1".equals(onlineMode)) {
            // An online value of 0 hides the marker, and any other value shows it.
            if (user.getStatus().getOnline() == 0) {

                onlineView.setVisibility(View.GONE);
            } else {

                onlineView.setVisibility(View.VISIBLE);
            }
        } else {

            onlineView.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().displayImage(user.getBaseUserInfo().getAvatar().getImg().getUrl(), imageView, displayOptions);
        holder.setText(R.id.tv_name, user.getBaseUserInfo().getName());
        // Age gets the suffix 岁, so 28 is shown as 28岁.
        holder.setText(R.id.tv_age, user.getBaseUserInfo().getAge() + "岁");

        TextView tvAbode = (TextView) holder.getView(R.id.tv_abode);
        setAbode(user.getBaseUserInfo().getAbode(), tvAbode);

        setAuthText(holder, user);
        holder.setText(R.id.tv_annual_income, user.getBaseUserInfo().getAnnualIncome());

        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        // The position is boxed and compared by value, so row 3 is marked when 3 is in the list.
        if (selectedPositions.contains(holder.getPosition())) {
            ivSelect.setActivated(true);
        } else {
            ivSelect.setActivated(false);
        }
    }

    /**
     * Uses the part after the first hyphen when there is one, so "A-B" and "A-B-C" both show "B".
     * "A-" splits to just "A" and shows that, and text without a hyphen is shown whole. Each case
     * goes through the R.string.abode format.
     */
    private void setAbode(String abode, TextView tvAbode) {
        if (abode.contains("-")) {
            String[] abodes = abode.split("-");
            if (abodes.length > 1) {
                tvAbode.setText(context.getResources().getString(R.string.abode, abodes[1]));
            } else {
                tvAbode.setText(context.getResources().getString(R.string.abode, abodes[0]));
            }
        } else {
            tvAbode.setText(context.getResources().getString(R.string.abode, abode));
        }
    }

    /**
     * Only an auth status of exactly 1 counts as passed. authStatus ends as 1 only when the car
     * check passes while allAuthed is still 1, which means identity, education, house and car all
     * passed; that case shows "认证用户". Otherwise the passed items are listed: identity and house
     * build "个人身份-房-", shown as "已认证个人身份-房", and when none passed the text is "未通过认证".
     */
    private void setAuthText(ViewHolder holder, UserInfo user) {
        int authStatus = 0;
        StringBuilder sb = new StringBuilder();
        // stays 1 only while every item checked so far is authenticated
        int allAuthed;

        if (user.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            sb.append("个人身份-");
            allAuthed = 1;
        } else {
            allAuthed = 0;
        }
        if (user.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            sb.append("学历-");
        } else {
            allAuthed = 0;
        }
        if (user.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            sb.append("房-");
        } else {
            allAuthed = 0;
        }
        if (user.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            sb.append("车-");
            authStatus = allAuthed;
        }


        TextView tvAuth = (TextView) holder.getView(R.id.tv_auth);

        String result = "";
        if (authStatus == 0) {
            if (sb.length() == 0) {
                result = "未通过认证";
            } else {
                // Drops the trailing hyphen left by the last appended item.
                result = "已认证" + sb.deleteCharAt(sb.length() - 1).toString();
            }

        } else {
            result = "认证用户";
        }
        tvAuth.setText(result);

    }

    public void toggleSelection(int positions) {
        if (selectedPositions.contains(positions)) {
            // The cast makes this remove(Object), which deletes the value; without it remove(int)
            // would delete whatever sits at that index.
            selectedPositions.remove((Integer)positions);
        } else {
            selectedPositions.add(positions);
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        // Cleared first so each index from 0 to data.size() - 1 appears exactly once.
        selectedPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            selectedPositions.add(i);
        }

        notifyDataSetChanged();
    }
}
