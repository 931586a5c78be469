/*
 * Binds visitor entries into list rows much as the video-call adapter does. It adds a members-only
 * banner in layouts that have one and puts a visit description in tv_disc instead of a call-state
 * block. convert sets every piece on each bind, because row views are reused: banner, VIP badge,
 * online dot, default text colors, avatar and text fields. tv_time shows the entry's creation time
 * and the auth label is hidden. The online dot follows the string last passed to setOnlineFlag.
 */
package com.mt.marryyou.module.msg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VisitAdapter extends BaseAdapter2<UserInfo> {
    /**
     * Same image options as the other user adapters: placeholder and failure drawables, memory and
     * disk caching, EXIF orientation and two-byte RGB_565 pixels.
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

    public VisitAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void reset() {
        flag = false;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfo user) {
        // The banner exists only in some layouts, hence the null check. It shows when if_lock is 0
        // and the holder's type is 1, and is hidden otherwise so a reused row loses the banner of
        // its previous user.
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_only_vip_see);
        if (layout != null) {
            if (user.getStatus().getIf_lock() == 0 && holder.getType() == 1) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
        ImageView vipStatus = (ImageView) holder.getView(R.id.iv_vip);
        // The badge shows only for member_fees_status 1.
        if (user.getStatus().getMember_fees_status() == 1) {
            vipStatus.setVisibility(View.VISIBLE);
        } else {
            vipStatus.setVisibility(View.GONE);
        }
        TextView onlineView = (TextView) holder.getView(R.id.iv_online);
        // The dot shows only when onlineFlag equals "1" and the user is online (a non-zero value);
        // a null flag hides it on every row.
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
        // Colors are reset and tv_auth is hidden before the fields are filled, so a reused row
        // keeps nothing from another record. The abode below goes whole into the format string,
        // without splitting on "-".
        ImageLoader.getInstance().displayImage(user.getBaseUserInfo().getAvatar().getImg().getUrl(), (ImageView) holder.getView(R.id.iv_avatar), displayOptions);
        holder.setText(R.id.tv_name, user.getBaseUserInfo().getName());
        holder.setText(R.id.tv_age, user.getBaseUserInfo().getAge() + "岁");
        holder.setText(R.id.tv_abode, context.getResources().getString(R.string.abode, user.getBaseUserInfo().getAbode()));
        // Creation time is read as seconds and multiplied by 1000 into the milliseconds Date
        // expects, in long arithmetic because of the L suffix.
        holder.setText(R.id.tv_time, DateUtils.formatTime(new Date(user.getBaseUserInfo().getCreateTime() * 1000L)));
        holder.setText(R.id.tv_annual_income, user.getBaseUserInfo().getAnnualIncome());
        holder.setText(R.id.tv_disc, user.getBaseUserInfo().getVisitDesc());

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
     * The flag is stored only, so rows already on screen change only after the list is rebound.
     */
    public void setOnlineFlag(String flag) {
        this.onlineFlag = flag;
    }
}
