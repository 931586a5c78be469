/*
 * Binds video-call records into list rows: avatar, name, age, abode, income, VIP badge, online dot
 * and a call-state block. convert resets text colors on every bind because rows are reused and the
 * missed-call states paint some views red. The call-state block takes its icon, its colors and the
 * tv_time text from the user's video_link_status: states 1 and 2 show a duration, states 3 and 4
 * show a missed notice. tv_op_time shows when the call started. The online dot follows the string
 * given to setOnlineFlag.
 */
package com.mt.marryyou.module.msg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.hx.utils.DateUtils;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Date;

public class VideoCallAdapter extends BaseAdapter2<UserInfo> {
    /**
     * Same options as the other user adapters: placeholder and failure drawables, memory and disk
     * caching, EXIF orientation and two-byte RGB_565 pixels.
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

    private boolean flag;
    private String onlineFlag;

    public VideoCallAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void reset() {
        flag = false;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfo user) {
        ImageView vipStatus = (ImageView) holder.getView(R.id.iv_vip);
        // The badge shows only for member_fees_status 1; any other value hides it.
        if (user.getStatus().getMember_fees_status() == 1) {
            vipStatus.setVisibility(View.VISIBLE);
        } else {
            vipStatus.setVisibility(View.GONE);
        }
        TextView onlineView = (TextView) holder.getView(R.id.iv_online);
        // The dot is visible only when onlineFlag equals "1" and the user's online value is
        // non-zero; a null flag hides the dot on every row.
        if ("1".equals(onlineFlag)) {
            if (user.getStatus().getOnline() == 0) {
                onlineView.setVisibility(View.GONE);
            } else {
                onlineView.setVisibility(View.VISIBLE);
            }
        } else {
            onlineView.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_name)).setTextColor(Color.parseColor("#333333"));
        ((TextView) holder.getView(R.id.tv_age)).setTextColor(Color.parseColor("#333333"));
        ((TextView) holder.getView(R.id.tv_abode)).setTextColor(Color.parseColor("#666666"));
        ((TextView) holder.getView(R.id.tv_annual_income)).setTextColor(Color.parseColor("#666666"));
        ((TextView) holder.getView(R.id.tv_auth)).setVisibility(View.GONE);
        // The colors above are put back to their defaults and tv_auth is hidden on every bind,
        // because a reused row may carry settings from another record.
        ImageLoader.getInstance().displayImage(user.getBaseUserInfo().getAvatar().getImg().getUrl(), (ImageView) holder.getView(R.id.iv_avatar), displayOptions);
        holder.setText(R.id.tv_name, user.getBaseUserInfo().getName());
        holder.setText(R.id.tv_age, user.getBaseUserInfo().getAge() + "岁");
        holder.setText(R.id.tv_abode, context.getResources().getString(R.string.abode, user.getBaseUserInfo().getAbode()));
        holder.setText(R.id.tv_annual_income, user.getBaseUserInfo().getAnnualIncome());
        int state = user.getStatus().getVideo_link_status();
        ImageView stateIcon = (ImageView) holder.getView(R.id.tv_video_state_icon);
        TextView statetitle = (TextView) holder.getView(R.id.tv_video_state_title);
        TextView tvOpTime = (TextView) holder.getView(R.id.tv_op_time);

        // The start time is multiplied by 1000 into the milliseconds Date expects, and the L
        // suffix keeps the arithmetic in long.
        tvOpTime.setText(DateUtils.formatTime(new Date(user.getBaseUserInfo().getVideo_start_time() * 1000L)));
        // tv_time is set back to gray before the switch because states 3 and 4 turn it red, and a
        // reused row would otherwise keep that color.
        holder.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
        // The value is divided by 3600 and 60 below to get hours and minutes, so it is read as
        // seconds.
        long during = user.getBaseUserInfo().getVideo_during();
        // 1 and 2: connected calls showing their duration; 3 and 4: missed calls
        switch (state) {
            case 1:
                stateIcon.setImageResource(R.drawable.video_state_from);
                statetitle.setTextColor(Color.parseColor("#999999"));
                tvOpTime.setTextColor(Color.parseColor("#999999"));
                // Example: 3725 gives 3725 / 3600 = 1 hour and 3725 % 3600 / 60 = 125 / 60 = 2
                // minutes, shown as "1小时2分钟". Below 3600 only minutes are shown, so 59 shows
                // "0分钟". Leftover seconds are dropped by integer division.
                if (during >= 3600) {
                    holder.setText(R.id.tv_time, during / 3600 + "小时" + during % 3600 / 60 + "分钟");
                } else {
                    holder.setText(R.id.tv_time, during / 60 + "分钟");
                }
                break;
            case 2:
                stateIcon.setImageResource(R.drawable.video_state_to);
                statetitle.setTextColor(Color.parseColor("#999999"));
                tvOpTime.setTextColor(Color.parseColor("#999999"));
                // Same duration text as state 1; only the icon differs.
                if (during >= 3600) {
                    holder.setText(R.id.tv_time, during / 3600 + "小时" + during % 3600 / 60 + "分钟");
                } else {
                    holder.setText(R.id.tv_time, during / 60 + "分钟");
                }
                break;
            case 3:
                stateIcon.setImageResource(R.drawable.video_state_miss_from);
                statetitle.setTextColor(Color.parseColor("#ed5a4d"));
                tvOpTime.setTextColor(Color.parseColor("#ed5a4d"));
                // A missed call shows the fixed text "未接通" in place of a duration, and the title,
                // start time and tv_time all turn red.
                holder.setText(R.id.tv_time, "未接通");
                holder.setTextColor(R.id.tv_time, Color.parseColor("#ed5a4d"));
                break;
            case 4:
                stateIcon.setImageResource(R.drawable.video_state_miss_to);
                statetitle.setTextColor(Color.parseColor("#ed5a4d"));
                tvOpTime.setTextColor(Color.parseColor("#ed5a4d"));
                // Same as state 3 apart from the icon.
                holder.setText(R.id.tv_time, "未接通");
                holder.setTextColor(R.id.tv_time, Color.parseColor("#ed5a4d"));
                break;
        }

    }

    private void bindAuthStatus(ViewHolder holder, UserInfo user) {
        boolean authStatus = true;
        StringBuilder builder = new StringBuilder();
        if (user.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            builder.append("个人身份").append("-");
        } else {
            authStatus = false;
        }
        if (user.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            builder.append("学历").append("-");
        } else {
            authStatus = false;
        }

        if (user.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            builder.append("房").append("-");
        } else {
            authStatus = false;
        }

        if (user.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            builder.append("车").append("-");
        } else {
            authStatus = false;
        }

        TextView auth = (TextView) holder.getView(R.id.tv_auth);

        String authText = "";

        if (!authStatus) {
            auth.setCompoundDrawables(null, null, null, null);
            authText = (builder.length() == 0 ? "未通过认证" : "已认证" + builder.deleteCharAt(builder.length() - 1).toString());
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.my_certification);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            auth.setCompoundDrawables(drawable, null, null, null);
            authText = "认证用户";
        }

        auth.setText(authText);
    }

    /**
     * The flag is only stored, and rows pick it up the next time they are bound, so a change shows
     * only after the list is refreshed.
     */
    public void setOnlineFlag(String flag) {
        this.onlineFlag = flag;
    }
}
