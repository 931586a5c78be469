/*
 * Binds UserInfo items to square user cards, showing the cover image, name, age, VIP and online
 * badges and a verification summary line. For each item from BaseAdapter2, convert tags the cover
 * ImageView with its URL before starting an asynchronous load, so CoverImageLoadListener can
 * discard stale results. It also wires the delete and start-video buttons to listeners that post
 * position events on EventBus. deleteMode is shared across all rows, and setDeleteMode redraws the
 * list so every card's delete icon appears or hides together.
 */
package com.mt.marryyou.module.square.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class SquareUserAdapter extends BaseAdapter2<UserInfo> {
    /**
     * Shared by all instances: the default drawable stands in while loading, on failure and for
     * empty URLs. RGB_565 halves bitmap memory compared with ARGB_8888.
     */
    public static DisplayImageOptions imageOptions;

    static {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.prefecture_default_image)
                .showImageOnFail(R.drawable.prefecture_default_image)
                .showImageOnLoading(R.drawable.prefecture_default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    private boolean deleteMode;

    public SquareUserAdapter(Context context, int itemResId) {
        super(context, itemResId);
    }

    public void setDeleteMode(boolean delete) {
        deleteMode = delete;
        // Rebinding every row is what changes the delete icons; setting the flag alone would leave
        // the cards already on screen unchanged.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, UserInfo item) {
        ImageView coverImg = (ImageView) holder.getView(R.id.iv_cover);
        String url = item.getBaseUserInfo().getCover().getImg().getUrl();
        // The tag must be set before displayImage so the listener can compare it with the URI it
        // finishes loading.
        coverImg.setTag(url);
        ImageLoader.getInstance().displayImage(url, coverImg, imageOptions, new CoverImageLoadListener(this, coverImg));
        View deleteIv = holder.getView(R.id.iv_delete);
        if (deleteMode) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.iv_delete, new CoverDeleteClickListener(this, holder));
        // Only a status of 1 shows the VIP badge; any other value hides it, again overwriting
        // recycled state.
        if (item.getStatus().getMember_fees_status() == 1) {
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, item.getBaseUserInfo().getName());
        holder.setText(R.id.tv_age, item.getBaseUserInfo().getAge() + "岁");
        // Only an online value of 1 shows the online label; everything else hides it.
        if (item.getStatus().getOnline() == 1) {
            holder.getView(R.id.tv_online).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_online).setVisibility(View.GONE);
        }
        TextView authTv = (TextView) holder.getView(R.id.tv_auth);
        bindAuthStatus(authTv, item);
        holder.setOnClickListener(R.id.tv_start_video, new VideoStartClickListener(this, holder));
    }

    /**
     * Builds the verification line from four auth checks, each counting only when its status is 1.
     * Example: with identity and car verified, sb becomes "个人身份-车-", the trailing dash is removed
     * and the text is "已认证个人身份-车". All four verified gives "认证用户" and none gives "未认证".
     */
    private void bindAuthStatus(TextView view, UserInfo item) {
        StringBuilder sb = new StringBuilder();
        boolean allAuth = true;
        if (item.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            sb.append("个人身份-");
        } else {
            allAuth = false;
        }
        if (item.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            sb.append("学历-");
        } else {
            allAuth = false;
        }
        if (item.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            sb.append("房-");
        } else {
            allAuth = false;
        }
        if (item.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            sb.append("车-");
        } else {
            allAuth = false;
        }
        String msg;
        if (allAuth) {
            msg = "认证用户";
        } else {
            if (sb.length() == 0) {
                msg = "未认证";
            } else {
                // sb is non-empty on this branch, so dropping its last character strips the
                // trailing dash.
                msg = "已认证" + sb.deleteCharAt(sb.length() - 1).toString();
            }
        }
        view.setText(msg);
    }
}
