/*
 * RecyclerView adapter that shows one cover image per UserInfo in userList. onCreateViewHolder and
 * onBindViewHolder only delegate to createHolder and bindHolder. bindHolder tags the cover view
 * with its URL before loading, and CoverLoadListener uses that tag to drop results for URLs the
 * view no longer shows. A tap on a row passes its adapter position to the registered
 * OnItemClickListener.
 */
package com.mt.marryyou.module.square.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class VideoWaitAdapter extends RecyclerView.Adapter<VideoWaitAdapter.VideoWaitHolder> {

    /**
     * The same drawable stands in for an empty URI, a failed load and a load in progress.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Read directly by getItem, getItemCount and bindHolder.
     */
    public List<UserInfo> userList = new ArrayList<>();

    private OnItemClickListener listener;

    @Override
    public VideoWaitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VideoWaitHolder holder, int position) {
        bindHolder(holder, position);
    }

    public UserInfo getItem(int position) {
        return userList.get(position);
    }

    /**
     * Appends to the current users and then redraws every row.
     */
    public void addUsers(List<UserInfo> users) {
        userList.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the view updates only on the next notify, for example
     * from addUsers.
     */
    public void clear() {
        userList.clear();
    }

    public VideoWaitHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());//得到视图工厂
        View view=inflater.inflate(R.layout.square_item_video_wait,parent,false);//由LayoutInflater得到视图
        return new VideoWaitHolder(view);
    }

    public void bindHolder(VideoWaitHolder holder, final int position) {
        // 控件数据，对每个item的详细设置
        UserInfo userInfo = userList.get(position);
        ImageView imageView=holder.cover;
        String url=userInfo.getBaseUserInfo().getCover().getImg().getUrl();
        // Set before the load starts. A later bind of this holder overwrites it, so the earlier
        // load's bitmap is not applied.
        imageView.setTag(url);
        ImageLoader.getInstance().displayImage(url,imageView,displayOptions,new CoverLoadListener(this,imageView));
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Inner, not static, so onClick can reach the adapter's listener field.
     */
    public class VideoWaitHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;
        public VideoWaitHolder(View view) {
            super(view);
            cover=(ImageView) view.findViewById(R.id.iv_cover);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no null check, so setOnItemClickListener must run before the first tap.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
