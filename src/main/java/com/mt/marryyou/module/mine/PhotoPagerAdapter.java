/*
 * Supplies ViewPager pages for the activity's photoList, one PhotoPreview per photo.
 * instantiateItem builds each page on demand, adds it straight to the pager and returns it as its
 * own key, and destroyItem removes it again. A photo that needs a watermark shows it and takes
 * clicks on the whole view. Any other photo hides the watermark and registers the listener through
 * setOnClickListeneriv.
 */
package com.mt.marryyou.module.mine;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.photoselector.ui.PhotoPreview;

class PhotoPagerAdapter extends PagerAdapter {
    final MYBasePhotoPreviewActivity activity;

    PhotoPagerAdapter(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity) {
        activity = mYBasePhotoPreviewActivity;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        return createPreviewView(viewGroup, i);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty until photos are set.
        return activity.photoList == null ? 0 : activity.photoList.size();
    }

    public View createPreviewView(ViewGroup viewGroup, int i) {
        PhotoPreview photoPreview = new PhotoPreview(activity.getApplicationContext());
        ViewPager viewPager = (ViewPager) viewGroup;
        viewPager.addView(photoPreview);
        // Every entry must be an MYPhotoModel, or this cast fails.
        MYPhotoModel mYPhotoModel = (MYPhotoModel) activity.photoList.get(i);
        photoPreview.loadImage(mYPhotoModel);
        // The watermark flag decides interception, the watermark visibility and which setter gets
        // the activity's shared photo listener. The visibility is 0 or 8, the values of
        // View.VISIBLE and View.GONE.
        if (mYPhotoModel.isNeedWatermark()) {
            photoPreview.setIntercept(true);
            photoPreview.setWatermarkVisiable(0);
            photoPreview.setOnClickListener(activity.photoClickListener);
        } else {
            photoPreview.setIntercept(false);
            photoPreview.setWatermarkVisiable(8);
            photoPreview.setOnClickListeneriv(activity.photoClickListener);
        }
        return photoPreview;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        ((ViewPager) viewGroup).removeView(view);
    }

    @Override
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy and rebuild every page
        // on notifyDataSetChanged, so removed or reordered photos leave no stale pages.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == obj;
    }
}
