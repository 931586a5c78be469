/*
 * Feeds a cover-flow gallery from a growing list of users, repeating them endlessly by reducing
 * every position modulo the list size. getCoverFlowItem reuses or creates an item view, fills in
 * university and verification text, tags the image view with the cover URL and starts an async
 * load. That load's GalleryImageListener reads the adapter's currentView field, which each
 * getCoverFlowItem call overwrites. appendUsers adds users and refreshes the gallery.
 */
package com.mt.marryyou.module.explore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.FancyCoverFlow;
import com.example.library.FancyCoverFlowAdapter;
import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.widget.ImageItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PrefectureGalleryAdapter extends FancyCoverFlowAdapter {

    private Context context;
    List<UserInfo> users;
    LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getUserOrNull(position);
    }

    public PrefectureGalleryAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.users = new ArrayList<>();
    }

    public void appendUsers(List<UserInfo> users){
        this.users.addAll(users);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (users.isEmpty()){
            return 0;
        }
        // Effectively endless so the gallery wraps around the users.
        return Integer.MAX_VALUE;
    }

    /**
     * Counts real users, unlike getCount, which reports an endless count.
     */
    public int getUserCount(){
        return users == null? 0:users.size();
    }

    /**
     * Has no wrap-around, so the index must be below getUserCount.
     */
    public UserInfo getUser(int position){
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup) {
        // A recycled view keeps its old tag until the new URL is set below, so a late load for the
        // old user fails the tag check.
        if (reuseableView != null) {
            Log.e("Gallery", "reuseableView not null");
            currentView = (ImageItemView) reuseableView;
        } else {
            Log.e("Gallery", "reuseableView  null");
            currentView = new ImageItemView(viewGroup.getContext());
            currentView.setLayoutParams(new FancyCoverFlow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Wraps the endless position onto the list: with 3 users, position 7 gives 1. The list is
        // never empty here because getCount returns 0 then.
        position = position%users.size();
        UserInfo user = users.get(position);
        // The size parameter is appended as-is, so the cover URL is assumed to already carry a
        // query string.
        String imageUrl = user.getBaseUserInfo().getCover().getImg().getUrl()+"&size=600x600";
        currentView.getImageView().setTag(imageUrl);
        if (user.getBaseUserInfo().getEducationInfo()!=null) {
            currentView.setTextById(R.id.tv_university, user.getBaseUserInfo().getEducationInfo().getUniversityName());
        }else {
            currentView.setTextById(R.id.tv_university, "");
        }
        // buildAuthText reads education info without a null check, unlike the university line
        // above.
        currentView.setTextById(R.id.tv_auth, this.buildAuthText(user));
        ImageLoader.getInstance().displayImage(imageUrl, currentView.getImageView(), displayOptions,
                new GalleryImageListener(this));
        return currentView;
    }

    // "认证用户" only when all four checks passed, otherwise lists the passed ones.
    private String buildAuthText(UserInfo info){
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
        if (info.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1){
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
                // Drops the trailing "-": with education and house passed but identity and car
                // not, "学历-房-" becomes "已认证学历-房".
                builder.deleteCharAt(builder.length()-1);
                result = "已认证"+builder.toString();
            }
        }else {
            result = "认证用户";
        }
        return result;
    }

    /**
     * Last item view built by getCoverFlowItem, and the only view GalleryImageListener checks and
     * updates.
     */
    ImageItemView currentView = null;



    /**
     * Same wrap-around as getCoverFlowItem, but returns null instead of dividing by zero when no
     * users are loaded.
     */
    public UserInfo getUserOrNull(int position){
        UserInfo result = null;
        if(!users.isEmpty()){
            position = position%users.size();
            result = users.get(position);
        }
        return result;
    }


    /**
     * Shared by all gallery items: one placeholder image for empty URL, loading and failure, disk
     * cache only and 16-bit RGB_565 bitmaps decoded to the exact view size.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image).cacheInMemory(false)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();


}
