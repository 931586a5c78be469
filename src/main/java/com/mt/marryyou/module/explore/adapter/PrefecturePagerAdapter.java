/*
 * Feeds a ViewPager with an endless, wrapping sequence of user pages. Each instantiateItem builds
 * a fresh ImageItemView, fills in the user's verified university and verification summary, tags
 * the image with its URL, starts an async load through PagerImageListener and attaches a
 * PagerItemClickListener. destroyItem detaches the page and stops its dot animation. The
 * OnItemClickListener set through setListener receives the wrapped user index on page clicks, and
 * getUser(int) maps pager positions back to users.
 */
package com.mt.marryyou.module.explore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.widget.ImageItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PrefecturePagerAdapter extends PagerAdapter {

    private Context context;
    private List<UserInfo> users;

    public PrefecturePagerAdapter(Context context){
        this.context = context;
        users = new ArrayList<>();
    }


    @Override
    public int getCount() {

        // Returning 0 when empty keeps the pager from requesting a page, which would divide by
        // zero in createItemView.
        if (users.isEmpty()){
            return 0;
        }
        // Effectively endless so the pager wraps around the users.
        return Integer.MAX_VALUE;
    }

    public interface OnItemClickListener{
        void onPageItemClick(int position);
    }

    /**
     * Read by PagerItemClickListener on every click, so it must be set through setListener before
     * pages can be tapped.
     */
    PrefecturePagerAdapter.OnItemClickListener listener;


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are created fresh and never reused, so the view is simply removed and its
        // animation stopped.
        LogUtils.error("PAGERADAPTER","destroyItem");
        ImageItemView view = (ImageItemView) object;
        ((ViewPager) container).removeView(view);
        view.stopDotAnimation();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every existing page as gone after notifyDataSetChanged, so
        // addUsers rebuilds visible pages instead of keeping stale ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    /**
     * Builds each page with the application context, not the container's.
     */
    public View createItemView(ViewGroup container,final int position){
        LogUtils.error("PAGERADAPTER","instantiateItem");
        ImageItemView  view = new ImageItemView(MYApplication.getInstance());

        // Wraps the pager position: with 5 users, page 12 maps to user 2. This wrapped index, not
        // the raw position, goes to the click listener.
        int temp = position% users.size();
        UserInfo user = users.get(temp);

        // This pager asks for the size with an "@600w_600h" suffix, unlike the "&size=600x600"
        // query used by the gallery and recycler adapters.
        String imageUrl = user.getBaseUserInfo().getCover().getImg().getUrl()+"@600w_600h";
        view.getImageView().setTag(imageUrl);
        // The university is shown only when education info exists and its verification status is
        // 1, and otherwise it is blanked and hidden.
        if (user.getBaseUserInfo().getEducationInfo()!=null){
            if (user.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus()==1){
                view.setTextById(R.id.tv_university, user.getBaseUserInfo().getEducationInfo().getUniversityName());
                view.getUniversityView().setVisibility(View.VISIBLE);
            }else {
                view.setTextById(R.id.tv_university, "");
                view.getUniversityView().setVisibility(View.GONE);
            }
        }else {
            view.setTextById(R.id.tv_university, "");
            view.getUniversityView().setVisibility(View.GONE);
        }

        view.setTextById(R.id.tv_auth, this.buildAuthText(user));
        // The listener holds this exact view, so a bitmap is applied only while that page's tag
        // still matches the URL.
        ImageLoader.getInstance().displayImage(imageUrl, view.getImageView(), displayOptions, new PagerImageListener(this,view));
        view.setOnClickListener(new PagerItemClickListener(this,temp));
        ((ViewPager) container).addView(view);
        return view;
    }

    public void setListener(PrefecturePagerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addUsers(List<UserInfo> users){
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Wraps pager positions like createItemView and returns null when nothing is loaded.
     */
    public UserInfo getUser(int position){
        UserInfo result;
        if (users.isEmpty()){
            result = null;
        }else {
            position = position%users.size();
            result = users.get(position);
        }
        return result;
    }

    /** The loaded user with this uid, or null. */
    public UserInfo getUser(String uid){
        // Calls equals on uid, so a null uid throws rather than returning null.
        for (UserInfo user : users) {
            if (uid.equals(user.getBaseUserInfo().getUid())) {
                return user;
            }
        }
        return null;
    }

    public int getUserCount(){
        return users == null? 0:users.size();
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
                builder.deleteCharAt(builder.length()-1);
                result = "已认证"+builder.toString();
            }
        }else {
            result = "认证用户";
        }
        return result;
    }


    /**
     * Same placeholder and caching settings as the gallery: memory cache off, disk cache on,
     * RGB_565 bitmaps at the exact view size.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.prefecture_default_image)
            .showImageOnFail(R.drawable.prefecture_default_image)
            .showImageOnLoading(R.drawable.prefecture_default_image).cacheInMemory(false)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * The same linear uid search as getUser(String), with an added null check on the list.
     */
    public UserInfo findUserByUid(String uid){
        if (users!=null){
            for (UserInfo info:users){
                if (uid.equals(info.getBaseUserInfo().getUid())){
                    return info;
                }
            }

        }
        return null;
    }


}
