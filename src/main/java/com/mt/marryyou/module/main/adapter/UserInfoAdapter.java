/*
 * List adapter that binds one user profile per row. convert fills the name, cover, verification
 * label, marriage-plan text, like icon, badges, location and a summary line, and wires click
 * listeners that post to EventBus or call OnLikeClickListener. Per-row UI state is kept in the
 * adapter rather than in the views. selectedUser marks the one row whose like animation plays on
 * its next bind, and expandedStates keeps each uid's about-me expansion across view recycling.
 * Helper classes in this package read these fields directly and call notifyDataSetChanged or
 * updateExpandText to rebind.
 */
package com.mt.marryyou.module.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.blur.BlurUtils;
import com.mt.marryyou.widget.LikeAnimatorView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.HashMap;

public class UserInfoAdapter extends BaseAdapter2<UserInfo> {
    private static final String TAG = "UserInfoAdapter";

    /**
     * The small-avatar options show a gender-specific placeholder for empty, failed and
     * in-progress loads. RGB_565 and EXACTLY scaling keep memory use low.
     */
    public static DisplayImageOptions avatarMaleSmallOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_defualt_100_man)
            .showImageOnFail(R.drawable.my_defualt_100_man)
            .showImageOnLoading(R.drawable.my_defualt_100_man).considerExifParams(true).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();
    public static DisplayImageOptions avatarFemaleSmallOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_100_woman)
            .showImageOnFail(R.drawable.my_default_100_woman)
            .showImageOnLoading(R.drawable.my_default_100_woman).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * The large variants, used for row covers, add a SimpleBitmapDisplayer, which sets the bitmap
     * directly with no display animation.
     */
    public static DisplayImageOptions avatarMaleLargeOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_400_man)
            .showImageOnFail(R.drawable.my_default_400_man)
            .showImageOnLoading(R.drawable.my_default_400_man).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
    public static DisplayImageOptions avatarFemaleLargeOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_400_woman)
            .showImageOnFail(R.drawable.my_default_400_woman)
            .showImageOnLoading(R.drawable.my_default_400_woman).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Receives the user whose like control was tapped. The adapter only forwards the click; it
     * does not change the liked state itself.
     */
    public interface OnLikeClickListener {

        public void onLikeClick(UserInfo user);
    }   

    /**
     * Only the value "1" makes the online badge follow each user's online flag. Any other value,
     * including null, hides the badge.
     */
    private String onlineFilter;
    OnLikeClickListener listener;
    private BlurUtils blurHelper;
    /**
     * convert compares this by reference, so it must be the very object held in data.
     * LikeAnimationListener resets it to null.
     */
    UserInfo selectedUser;
    private int screenWidth;
    private Handler handler = new AdapterHandler(this);
    /**
     * Keyed by uid rather than position, so the state survives view recycling and list changes. A
     * missing key means folded.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<String, Boolean>();
    private Drawable likeIcon;

    private Drawable unlikeIcon;

    /**
     * Both like icons are loaded once here and reused by every bind.
     */
    public UserInfoAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        screenWidth = CommonUtils.getScreenWidth(context);
        unlikeIcon = context.getResources().getDrawable(R.drawable.mu_hunt_item_unlike);
        likeIcon = context.getResources().getDrawable(R.drawable.mu_hunt_item_like);
    }

    /**
     * Takes effect on the next bind of the row holding this exact object.
     */
    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final UserInfo data) {
        final LikeAnimatorView animator_view = viewHolder.getView(R.id.animator_view);
        // Only the selected instance itself animates; a copy with the same uid does not. Other
        // rows hide the view, so a recycled row does not keep showing a previous animation.
        if (data == selectedUser) {
            animator_view.setVisibility(View.VISIBLE);
            animator_view.playLikeAnimation(new LikeAnimationListener(this, animator_view));
        } else {
            animator_view.setVisibility(View.GONE);
        }

        final TextView tv_expandOrFold = viewHolder.getView(R.id.tv_expand_or_fold);
        final String uid = data.getBaseUserInfo().getUid();

        TextView tv_about_me = viewHolder.getView(R.id.tv_about_me);
        tv_about_me.setText(data.getBaseUserInfo().getAboutMe().trim());
        // Posted so the line count is read after layout. The runnable then decides whether the
        // expand button is visible and sets the line limit.
        tv_about_me.post(new ExpandTextRunnable(this, tv_about_me, tv_expandOrFold, uid));

        // The listener captures the uid, not the position, matching the key used in
        // expandedStates.
        tv_expandOrFold.setOnClickListener(new ExpandClickListener(this, uid));

        viewHolder.setText(R.id.tv_name, data.getBaseUserInfo().getName());
        data.getBaseUserInfo().getCover().getImg().getUrl();
        bindCover(viewHolder, data);

        TextView tv_auth = viewHolder.getView(R.id.tv_auth);
        bindAuthStatus(tv_auth, data);
        // This one literal value is shown as it is; every other value is wrapped in the
        // plan_marry_time format string.
        if ("随缘".equals(data.getBaseUserInfo().getPlanMarryTime())) {
            viewHolder.setText(R.id.tv_plan_marry_time, data.getBaseUserInfo().getPlanMarryTime());
        } else {
            viewHolder.setText(R.id.tv_plan_marry_time, context.getString(R.string.plan_marry_time, data
                    .getBaseUserInfo().getPlanMarryTime()));
        }

        TextView tv_like = viewHolder.getView(R.id.tv_like);
        // A liked value of 0 shows the unlike icon; any other value shows the like icon.
        if (data.getStatus().getLiked() == 0) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(unlikeIcon, null, null, null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(likeIcon, null, null, null);
        }

        viewHolder.setOnClickListener(R.id.ll_like, new LikeClickListener(this, data));

        // Only status 1 shows the VIP badge; the video badge below follows the same rule.
        if (data.getStatus().getMember_fees_status() == 1) {
            viewHolder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        // An abode containing a dash shows the part after the first dash, so "A-B-C" gives "B".
        // "A-" splits into one element, because trailing empty strings are dropped, and shows "A".
        String code = data.getBaseUserInfo().getAbode();
        if (code.contains("-")) {
            String[] codes = code.split("-");
            if (codes.length > 1) {
                viewHolder.setText(R.id.tv_abode, codes[1]);
            } else {
                viewHolder.setText(R.id.tv_abode, codes[0]);
            }
        } else {
            viewHolder.setText(R.id.tv_abode, data.getBaseUserInfo().getAbode());
        }

        View iv_recommend = viewHolder.getView(R.id.iv_recommend);
        viewHolder.getView(R.id.line);
        if (data.getStatus().getRecommended() == 0) {
            iv_recommend.setVisibility(View.GONE);
        } else {
            iv_recommend.setVisibility(View.VISIBLE);
        }
        View iv_online = viewHolder.getView(R.id.iv_online);
        if ("1".equals(onlineFilter)) {
            if (data.getStatus().getOnline() == 0) {
                iv_online.setVisibility(View.GONE);
            } else {
                iv_online.setVisibility(View.VISIBLE);
            }
        } else {
            iv_online.setVisibility(View.GONE);
        }

        TextView tv_base_info = viewHolder.getView(R.id.tv_base_info);
        // Age always comes first. Height is added unless it is empty or "0", then income and
        // constellation if non-empty, each joined by a middle dot. For example, age 28, height 170
        // and no other fields gives "28岁 · 170cm".
        StringBuilder sb = new StringBuilder();
        sb.append(data.getBaseUserInfo().getAge() + "岁");
        String high = data.getBaseUserInfo().getHigh();
        if (!TextUtils.isEmpty(high) && !"0".equals(high)) {
            sb.append(" · ");
            sb.append(data.getBaseUserInfo().getHigh() + "cm");
        }
        String annualIncome = data.getBaseUserInfo().getAnnualIncome();
        if (!TextUtils.isEmpty(annualIncome)) {
            sb.append(" · ");
            sb.append(annualIncome);
        }
        String constellation = data.getBaseUserInfo().getConstellation();
        if (!TextUtils.isEmpty(constellation)) {
            sb.append(" · ");
            sb.append(constellation);
        }
        tv_base_info.setText(sb.toString());
        viewHolder.setOnClickListener(R.id.ll_chat, new ChatClickListener(this, data));
        View iv_video = viewHolder.getView(R.id.iv_video);
        if (data.getStatus().getVideo_house_status() == 1) {
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the verification label from four checks in fixed order (identity, education, house,
     * car), each appending its label and a dash when its status is 1. All four passing gives the
     * verified-user text, and none passing gives the unverified text. Otherwise the label is the
     * verified prefix plus the passing labels with the trailing dash removed; identity and car
     * only gives "已认证个人身份-车".
     */
    private void bindAuthStatus(TextView auth_status, UserInfo data) {
        boolean isAuth = true;
        StringBuilder auth = new StringBuilder();
        if (data.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus()
                == 1) {
            auth.append("个人身份-");
        } else {
            isAuth = false;
        }
        if (data.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus()
                == 1) {
            auth.append("学历-");
        } else {
            isAuth = false;
        }
        if (data.getBaseUserInfo().getHouseInfo().getHouseAuth()
                .getAuthStatus() == 1) {
            auth.append("房-");
        } else {
            isAuth = false;
        }
        if (data.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus
                () == 1) {
            auth.append("车-");
        } else {
            isAuth = false;
        }
        if (!isAuth) {
            if (auth.length() == 0) {
                auth_status.setText("未认证");
            } else {
                auth_status.setText("已认证" + auth.deleteCharAt(auth.length()
                        - 1).toString());
            }
        } else {
            auth_status.setText("认证用户");
        }
    }

    /**
     * Tags the view with the cover URL before loading, so UserCoverListener can reject a late
     * result for a reused view. Gender 0 selects the male placeholders, and any other value
     * selects the female ones.
     */
    private void bindCover(final ViewHolder viewHolder, final UserInfo data) {
        final ImageView iv_cover = viewHolder.getView(R.id.iv_cover);
        String cover = data.getBaseUserInfo().getCover().getImg().getUrl();
        iv_cover.setTag(cover);
        DisplayImageOptions options = data.getBaseUserInfo().getGender() == 0 ? avatarMaleLargeOptions :
                avatarFemaleLargeOptions;
        ImageLoader.getInstance().displayImage(cover, iv_cover,
                options, new UserCoverListener(this, iv_cover));
    }

    private void loadCachedBitmap(final ImageView imageView, final String cover, int w,
            final int h) {
        if (cover.equals((String) imageView.getTag())) {
            Bitmap bitmap = loadBlurredBitmap(cover);
            if (bitmap == null) {
                return;
            }
            imageView.setImageBitmap(bitmap);
            Matrix matrix = computeScaleMatrix(w, h, bitmap.getWidth(), bitmap.getHeight());
            imageView.setImageMatrix(matrix);

        }
    }

    private Matrix computeScaleMatrix(int w, int h, int sw, int sh) {
        Matrix matrix = new Matrix();
        float ws = (float) w / sw;
        float hs = (float) h / sh;
        float sr;
        if (ws > hs) {
            sr = ws;
        } else {
            sr = hs;
        }
        matrix.setScale(sr, sr, 0, 0);
        LogUtils.error(TAG, "scale:" + sr);
        return matrix;
    }

    private Bitmap loadBlurredBitmap(String cover) {

        File cacheFile = ImageLoader.getInstance().getDiskCache().get(cover);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 10;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options);
        bitmap = blurHelper.blur(bitmap, 16, 0);
        return bitmap;
    }

    private void bindAvatar(final ImageView avatar, UserInfo data) {
        avatar.setTag(data.getBaseUserInfo().getAvatar().getImg().getUrl());
        if (data.getBaseUserInfo().getGender() == 0) {
            ImageLoader.getInstance().displayImage(
                    data.getBaseUserInfo().getAvatar().getImg().getUrl(), avatar,
                    avatarMaleSmallOptions, new MaleAvatarListener(this));
        } else {
            ImageLoader.getInstance().displayImage(
                    data.getBaseUserInfo().getAvatar().getImg().getUrl(), avatar,
                    avatarFemaleSmallOptions, new FemaleAvatarListener(this));
        }
    }

    /**
     * A null or false entry means folded: three lines and the expand label. True allows up to 50
     * lines and switches to the fold label, setting the text only when it differs from what is
     * shown.
     */
    void updateExpandText(TextView tv_about_me, TextView tv_expandOrFold, String uid) {
        if (expandedStates.get(uid) == null) {
            tv_about_me.setMaxLines(3);
            tv_expandOrFold.setText("全文");
        } else {
            if (!expandedStates.get(uid)) {
                tv_about_me.setMaxLines(3);
                tv_expandOrFold.setText("全文");
            } else {
                tv_about_me.setMaxLines(50);
                if (!"收起".equals(tv_expandOrFold.getText().toString().trim())) {
                    tv_expandOrFold.setText("收起");
                }
            }
        }
    }

    /**
     * Needed before any like click, because LikeClickListener calls this listener without a null
     * check.
     */
    public void setListener(OnLikeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Linear scan that returns the first entry with this uid, or null if there is none or data is
     * null. uid must be non-null, because equals is called on it.
     */
    public UserInfo findUserByUid(String uid) {
        if (data != null) {
            for (UserInfo d : data) {
                if (uid.equals(d.getBaseUserInfo().getUid())) {
                    return d;
                }
            }
        }
        return null;
    }

    public void setOnlineFilter(String onlineFilter) {
        this.onlineFilter = onlineFilter;
    }

    /**
     * Puts user in place of the listed entry with the same uid.
     */
    public void updateUser(UserInfo user) {
        // Every matching entry is replaced, not just the first. No notify is sent, so the change
        // appears only after the list is refreshed.
        for (int i = 0; i < data.size(); i++) {
            if (user.getBaseUserInfo().getUid().equals(data.get(i).getBaseUserInfo().getUid())) {
                data.set(i, user);
            }
        }
    }

}
