/*
 * Binds user entries into list rows for two layouts, one with a like button and one without, and
 * picks the binding by the layout id given at construction. For each row, convert first sets the
 * shared pieces, the members-only banner and the online dot. It then hands the row to the binder
 * for that layout, which fills avatar, name, age, abode, time, income and a verification summary
 * built from four auth statuses. The online dot depends on the string passed to setOnlineFlag, so
 * that should be set before rows are bound or followed by a refresh. Like taps go through
 * LikeClickListener to the listener registered with setLikeListener.
 */
package com.mt.marryyou.module.msg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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

public class HeartBeatAdapter extends BaseAdapter2<UserInfo> {
    /**
     * Shared by every row: the loading and failure drawables stand in while the avatar loads,
     * images are cached in memory and on disk, EXIF orientation is honoured, and RGB_565 stores
     * each pixel in two bytes instead of four, with no alpha.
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

    public void setOnlineFlag(String flag) {
        this.onlineFlag = flag;
    }

    public HeartBeatAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void reset() {
        flag = false;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfo user) {
        // The banner view exists only in some layouts, hence the null check. It shows when the
        // user's if_lock is 0 and the holder's type is 1, and is hidden otherwise so a reused row
        // drops the banner of its previous user.
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_only_vip_see);
        if (layout != null) {
            if (user.getStatus().getIf_lock() == 0 && holder.getType() == 1) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
        View online = holder.getView(R.id.iv_online);
        // The dot shows only when onlineFlag is exactly "1" and the user's online value is
        // non-zero; a null or any other flag hides it on every row. Both branches set visibility
        // because row views are reused.
        if ("1".equals(onlineFlag)) {
            if (user.getStatus().getOnline() == 0) {
                online.setVisibility(View.GONE);
            } else {
                online.setVisibility(View.VISIBLE);
            }
        } else {
            online.setVisibility(View.GONE);
        }
        // Only these two layout ids bind the user's data; with any other layout id a row gets just
        // the banner and the dot set above.
        switch (layoutId) {
            case R.layout.msg_item_heart_beat:
                bindHeartBeat(holder, user);
                break;
            case R.layout.msg_item_heart_beated:
                bindHeartBeated(holder, user);
                break;
        }

        Log.e("Adapter", "conver_end");

    }


    /**
     * Binds the row without a like button. Unlike bindHeartBeat, it puts the whole abode into the
     * format string without splitting on "-", and it also fills tv_disc from the like description.
     */
    private void bindHeartBeated(ViewHolder holder, UserInfo user) {
        ImageLoader.getInstance().displayImage(user.getBaseUserInfo().getAvatar().getImg().getUrl(), (ImageView) holder.getView(R.id.iv_avatar), displayOptions);
        holder.setText(R.id.tv_name, user.getBaseUserInfo().getName());
        holder.setText(R.id.tv_age, user.getBaseUserInfo().getAge() + "岁");
        holder.setText(R.id.tv_abode, context.getResources().getString(R.string.abode, user.getBaseUserInfo().getAbode()));
        // The value is multiplied by 1000 to give the milliseconds Date expects, so it is read as
        // seconds since the epoch. The L suffix makes the product long, so large second counts do
        // not wrap as int arithmetic would.
        holder.setText(R.id.tv_time, DateUtils.formatTime(new Date(user.getBaseUserInfo().getCreateTime() * 1000L)));
        holder.setText(R.id.tv_annual_income, user.getBaseUserInfo().getAnnualIncome());

        holder.setText(R.id.tv_disc, user.getBaseUserInfo().getLikeDesc());
        bindAuthStatus(holder, user);
    }

    // Shows the part after "-" when the abode has one, else the whole value
    private void bindAbode(String abode, TextView abodeTextView) {
        if (abode.contains("-")) {
            String[] abodeParts = abode.split("-");
            // For "A-B", split gives ["A","B"] and B is shown. For "A-", the trailing empty piece
            // is dropped, leaving ["A"], so A is shown.
            if (abodeParts.length > 1) {
                abodeTextView.setText(context.getResources().getString(R.string.abode, abodeParts[1]));
            } else {
                abodeTextView.setText(context.getResources().getString(R.string.abode, abodeParts[0]));
            }
        } else {
            abodeTextView.setText(context.getResources().getString(R.string.abode, abode));
        }
    }

    /**
     * Binds the row with a like button: the abode goes through bindAbode, and the like icon gets a
     * listener holding this adapter and this row's user.
     */
    private void bindHeartBeat(ViewHolder holder, UserInfo user) {
        ImageLoader.getInstance().displayImage(user.getBaseUserInfo().getAvatar().getImg().getUrl(), (ImageView) holder.getView(R.id.iv_avatar), displayOptions);
        holder.setText(R.id.tv_name, user.getBaseUserInfo().getName());
        holder.setText(R.id.tv_age, user.getBaseUserInfo().getAge() + "岁");
        bindAbode(user.getBaseUserInfo().getAbode(), (TextView) holder.getView(R.id.tv_abode));
        // A new listener on each bind ties the icon to the row's current user, so a reused view
        // never reports the user it showed before.
        holder.setOnClickListener(R.id.iv_like, new LikeClickListener(this, user));
        holder.setText(R.id.tv_time, DateUtils.formatTime(new Date(user.getBaseUserInfo().getCreateTime() * 1000L)));
        bindAuthStatus(holder, user);
        holder.setText(R.id.tv_annual_income, user.getBaseUserInfo().getAnnualIncome());
    }

    public interface OnLikeListener {
        void onLike(UserInfo user);
    }

    /**
     * Package-private so LikeClickListener can read it at click time; it stays null until
     * setLikeListener is called.
     */
    OnLikeListener likeListener;

    public void setLikeListener(OnLikeListener listener) {
        likeListener = listener;
    }

    // Lists the passed verifications; only when all four passed the user is shown as verified
    private void bindAuthStatus(ViewHolder holder, UserInfo user) {
        // flag starts true and drops to false at the first of the four checks that is not 1.
        // builder collects the name of each check that is 1, each name followed by "-".
        boolean flag = true;
        StringBuilder builder = new StringBuilder();
        if (user.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            builder.append("个人身份").append("-");
        } else {
            flag = false;
        }
        if (user.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            builder.append("学历").append("-");
        } else {
            flag = false;
        }

        if (user.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            builder.append("房").append("-");
        } else {
            flag = false;
        }

        if (user.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            builder.append("车").append("-");
        } else {
            flag = false;
        }

        TextView auth = (TextView) holder.getView(R.id.tv_auth);

        // There are three outcomes. All four passed gives "认证用户". None passed leaves builder empty
        // and gives "未通过认证". Otherwise the trailing "-" is removed and the names follow "已认证":
        // with identity and education passed but house and car not, the label reads "已认证个人身份-学历".
        auth.setText(!flag ? (builder.length() == 0 ? "未通过认证" : "已认证" + builder.deleteCharAt(builder.length() - 1).toString()) : "认证用户");

    }


}
