/*
 * Feeds a RecyclerView with one item per user, with no wrap-around, so positions index the user
 * list directly. onCreateViewHolder inflates the prefecture item layout into a
 * PrefectureViewHolder, whose click posts an update event. onBindViewHolder sets university and
 * verification text, tags the image with its URL and loads it through RecyclerImageListener.
 * addUsers, insertUser and removeUser change the list and refresh the whole adapter.
 */
package com.mt.marryyou.module.explore.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PrefectureRecyclerAdapter extends RecyclerView.Adapter {

    private List<UserInfo> users = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because inflateViewHolder is the sole source of holders for this adapter.
        bindViewHolder((PrefectureViewHolder) holder, position);
    }

    public PrefectureViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_item_prefecture_layout, parent, false);
        return new PrefectureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return users == null?0:users.size();
    }

    /**
     * Same indices as the adapter positions, with no bounds check beyond the list's own.
     */
    public UserInfo getUser(int position){
        return users.get(position);
    }

    /**
     * Looks up the item's views once, so binding can skip repeated findViewById calls.
     */
    class PrefectureViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView universityView;
        public TextView authView;

        public PrefectureViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            // Clicks go through ViewHolderClickListener, which posts an event instead of calling
            // back into this adapter.
            itemView.setOnClickListener(new ViewHolderClickListener(this));
            authView = (TextView)itemView.findViewById(R.id.tv_auth);
            universityView = (TextView) itemView.findViewById(R.id.tv_university);
            image = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public void bindViewHolder(PrefectureViewHolder holder, int position) {
        UserInfo user = users.get(position);
        String imageUrl = user.getBaseUserInfo().getCover().getImg().getUrl()+"&size=600x600";
        // Recycled holders get the new URL before loading, so RecyclerImageListener ignores late
        // loads for the previous user.
        holder.image.setTag(imageUrl);
        if (user.getBaseUserInfo().getEducationInfo()!=null) {
            holder.universityView.setText(user.getBaseUserInfo().getEducationInfo().getUniversityName());
        }else {
            holder.universityView.setText("");
        }
        this.setAuthText(holder.authView,user);
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, displayOptions, new RecyclerImageListener(this,holder));
    }

    /**
     * Refreshes every item rather than notifying just the removed one.
     */
    public UserInfo removeUser(int position){
        UserInfo info = this.users.remove(position);
        notifyDataSetChanged();
        return info;
    }

    public void addUsers(List<UserInfo> users){
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and the current user count, or the list insert throws.
     */
    public void insertUser(UserInfo info, int position){
        this.users.add(position,info);
        notifyDataSetChanged();
    }


    /**
     * Unlike the pager and gallery options, bitmaps are cached in memory too, which helps when
     * recycled rows rebind the same URLs.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image).cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();

    // "认证用户" only when all four checks passed, otherwise lists the passed ones.
    private void setAuthText(TextView textView, UserInfo info){
        StringBuilder builder = new StringBuilder();
        boolean auth = false;
        if (info.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1){
            builder.append("个人身份-");
            auth = true;
        }
        if (info.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1){
            builder.append("学历-");
        }else {
            auth = false;
        }
        if (info.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus()== 1){
            builder.append("房-");
        }else {
            auth = false;
        }
        if (info.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1){
            builder.append("车-");
        }else {
            auth = false;
        }
        String result = "";
        if (!auth){
            if (builder.length()==0){
                result = "未认证";
            }else {
                builder.deleteCharAt(builder.length()-1);
                result = "已认证"+builder.toString();
            }
        }else {
            result = "认证用户";
        }
        textView.setText(result);
    }

}
