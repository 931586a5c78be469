/*
 * Renders user cards from a CircularArray that it shares with its SquareFeedAdapter superclass. a
 * inflates the row layout into a ViewHolder. c fills the name, age, online, member, title and
 * in-video views from the entry at the position and starts the cover load. The constructor keeps
 * the same array passed to super, so addItems and clearItems change the storage the superclass
 * also holds. Row taps go to an OnBackupItemClickListener with the adapter position.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.square.adapter.SquareFeedAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class SquareAdapterBackup extends SquareFeedAdapter<UserInfo> {

    /**
     * Differs from SquareAdapter's options only in skipping the memory cache, so covers are kept
     * on disk alone.
     */
    public static DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    private android.support.v4.util.CircularArray<UserInfo> items;
    private OnBackupItemClickListener listener;

    public SquareAdapterBackup(RecyclerView recyclerView, android.support.v4.util.CircularArray<UserInfo> items) {
        super(recyclerView, items);
        // Holding the same array reference lets items.get in c see the entries that addItems
        // appends.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_square_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void c(RecyclerView.ViewHolder baseHolder, int position) {
        // The cast holds because a creates every holder this adapter receives.
        ViewHolder holder = (ViewHolder) baseHolder;
        UserInfo info = items.get(position);

        String url = info.getBaseUserInfo().getCover().getImg().getUrl();
        holder.iv_cover.setTag(url);
        ImageLoader.getInstance().displayImage(url, holder.iv_cover, DISPLAY_OPTIONS, new BackupCoverLoadingListener(this, holder));

        holder.tv_name.setText(info.getBaseUserInfo().getName());
        holder.tv_age.setText(info.getBaseUserInfo().getAge() + "岁");
        if (info.getStatus().getOnline() == 1) {
            holder.tv_online.setVisibility(View.VISIBLE);
        } else {
            holder.tv_online.setVisibility(View.GONE);
        }
        if (info.getStatus().getMember_fees_status() == 1) {
            holder.iv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_vip.setVisibility(View.GONE);
        }
        // The house name is set as given; the title's visibility is left as the layout has it.
        holder.tv_title.setText(info.getBaseUserInfo().getHouseName());
        // Only the first position shows the in-video label, whatever the user's status.
        if (position == 0) {
            holder.tv_is_in_video.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_in_video.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the array without a change notification, so the caller decides when the view
     * refreshes.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * items.size() runs once, then entries go to addLast one at a time in list order, and notifyDataSetChanged() runs once
     * after all of them.
     */
    public void addItems(List<UserInfo> items) {
        this.items.size();
        for (int i = 0; i < items.size(); i++) {
            this.items.addLast(items.get(i));
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.iv_vip)
        ImageView iv_vip;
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
            // Passes the adapter position straight to the listener, which has to be set before the
            // first tap.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnBackupItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnBackupItemClickListener listener) {
        this.listener = listener;
    }
}
