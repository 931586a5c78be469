/*
 * Keeps the title and indicator dots in step with the pager. On each page selection the title
 * becomes that tag type's title, and only the dot at that index gets the selected drawable.
 * Example: selecting page 1 of three marks dot 1 and resets dots 0 and 2.
 */
package com.mt.marryyou.module.mine.view;

import android.support.v4.view.ViewPager;

import com.marryyou.R;

class TagPageChangeListener implements ViewPager.OnPageChangeListener {
    final TagDiaogFragment fragment;

    TagPageChangeListener(TagDiaogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int page) {
        fragment.tv_tag_type.setText(fragment.tagTypes.get(page).getTitle());
        for(int i = 0; i < fragment.dotViews.size(); i++){
            if(i == page){
                fragment.dotViews.get(page).setBackgroundResource(R.drawable.dot_seleced);
            }else{
                fragment.dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }
}
