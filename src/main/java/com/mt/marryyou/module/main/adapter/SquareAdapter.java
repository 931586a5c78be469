/*
 * Feeds a RecyclerView with user cards held in an in-memory list: onCreateViewHolder inflates the
 * row layout into a ViewHolder whose fields ButterKnife binds, and onBindViewHolder fills those
 * views from the UserInfo at that position. Each bind starts the cover load and shows residence,
 * name, age, online, member, room-name and in-video markers, an auth summary and an appointment
 * link. Row taps reach an OnItemClickListener with the adapter position, so setOnItemClickListener
 * has to run before the first tap. addItems appends and refreshes, while clearItems only empties
 * the list.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every cover load: one placeholder covers empty URIs, failures and loading, images
     * are cached in memory and on disk, and RGB_565 takes two bytes per pixel instead of four.
     */
    public static DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Positions are indexes into this list for getItemCount, getItem, bindItem and findByUid
     * alike.
     */
    private List<UserInfo> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Linear search that returns the first entry whose base info uid equals uid, or null when none
     * matches; uid must be non-null because equals is called on it.
     */
    public UserInfo findByUid(String uid) {
        if (items != null) {
            Iterator<UserInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                UserInfo info = iterator.next();
                if (uid.equals(info.getBaseUserInfo().getUid()))
                    return info;
            }
        }
        return null;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_square_item, parent, false);
        return new ViewHolder(root);
    }

    public void bindItem(ViewHolder holderTemp, int position) {
        UserInfo info = items.get(position);
        String url = info.getBaseUserInfo().getCover().getImg().getUrl();
        // The URL is stored as the cover view's tag before the load starts, and the load listener
        // receives both this adapter and the holder.
        holderTemp.iv_cover.setTag(url);
        ImageLoader.getInstance()
                .displayImage(url, holderTemp.iv_cover, DISPLAY_OPTIONS, new SquareCoverListener(this, holderTemp));

        String abode = info.getBaseUserInfo().getAbode();
        // Shows only the piece after the first hyphen: "A-B-C" splits into three pieces and shows
        // B, while "A-" splits into just ["A"] because split drops trailing empty strings, so A is
        // shown.
        if (abode.contains("-")) {
            String[] abodesTemp = abode.split("-");
            if (abodesTemp.length > 1)
                holderTemp.tv_abode.setText(abodesTemp[1]);
            else
                holderTemp.tv_abode.setText(abodesTemp[0]);

        } else {
            holderTemp.tv_abode.setText(info.getBaseUserInfo().getAbode());
        }
        holderTemp.tv_name.setText(info.getBaseUserInfo().getName());
        holderTemp.tv_age.setText(info.getBaseUserInfo().getAge() + "岁");

        // Each marker is set in both branches, so a recycled holder does not keep the previous
        // user's visibility.
        if (info.getStatus().getOnline() == 1) {
            holderTemp.tv_online.setVisibility(View.VISIBLE);
        } else {
            holderTemp.tv_online.setVisibility(View.GONE);
        }
        if (info.getStatus().getMember_fees_status() == 1) {
            holderTemp.iv_vip.setVisibility(View.VISIBLE);
        } else {
            holderTemp.iv_vip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getBaseUserInfo().getHouseName())) {
            holderTemp.tv_title.setVisibility(View.VISIBLE);
            holderTemp.tv_title.setText("包厢名：" + info.getBaseUserInfo().getHouseName());
        } else {
            holderTemp.tv_title.setVisibility(View.GONE);
        }

        if (info.getStatus().getVideo_status() == 1) {
            holderTemp.tv_is_in_video.setVisibility(View.VISIBLE);
        } else {
            holderTemp.tv_is_in_video.setVisibility(View.GONE);
        }

        showAuthStatus(holderTemp.tv_auth, info);

        // Status 0 offers a video request; any other value offers cancelling the date.
        if (info.getStatus().getAppointmentStatus() == 0) {
            holderTemp.tv_appointment.setText("申请视频 >>");
        } else {
            holderTemp.tv_appointment.setText("取消约会 >>");
        }
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // item.
        holderTemp.tv_appointment.setOnClickListener(new UserClickListener(this, info));
    }

    /**
     * Appends a label and a hyphen for each of identity, education, house and car whose auth
     * status is 1. All four give the full-auth text. Otherwise an empty builder gives the
     * not-passed text, and a non-empty one drops its trailing hyphen after the prefix, e.g.
     * identity and car build "身份-车-" and show "身份-车".
     */
    private void showAuthStatus(TextView tv_auth, UserInfo info) {
        StringBuilder builder = new StringBuilder();

        boolean identityAuthStatus = false;
        boolean eduAuthStatus = false;
        boolean houseAuthStatus = false;
        boolean carAuthStatus = false;

        if (info.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            builder.append("身份-");
            identityAuthStatus = true;
        }
        if (info.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            builder.append("学历-");
            eduAuthStatus = true;
        }

        if (info.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            builder.append("房-");
            houseAuthStatus = true;
        }
        if (info.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            builder.append("车-");
            carAuthStatus = true;
        }

        if (identityAuthStatus == true && eduAuthStatus == true && houseAuthStatus == true && carAuthStatus == true) {
            tv_auth.setText("认证用户");
        } else {
            tv_auth.setText(builder.length() == 0 ? "未通过认证" : "已认证" + builder.deleteCharAt(builder.length() - 1).toString());
        }
    }

    /**
     * Does not call notifyDataSetChanged(), unlike addItems.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends after existing entries and redraws the whole list; passing null throws from addAll.
     */
    public void addItems(List<UserInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public UserInfo getItem(int position) {
        return items.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.iv_vip)
        ImageView iv_vip;
        @Bind(R.id.tv_auth)
        TextView tv_auth;
        @Bind(R.id.tv_appointment)
        TextView tv_appointment;
        @Bind(R.id.tv_abode)
        TextView tv_abode;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_age)
        TextView tv_age;
        @Bind(R.id.tv_online)
        TextView tv_online;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_is_in_video)
        TextView tv_is_in_video;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 (NO_POSITION) while the row is being removed, and the
            // listener receives that value unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
