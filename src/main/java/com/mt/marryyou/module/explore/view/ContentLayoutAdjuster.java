/*
 * Sizes the fragment's content panel to begin one screen width below the top and fill the space
 * above the bottom layout, then hides it. getHeight() is 0 until the bottom layout has been laid
 * out, so an earlier run gives a taller panel.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;
import android.widget.FrameLayout;

import com.mt.marryyou.utils.CommonUtils;

/**
 * 详情面板初始化布局调整
 */
class ContentLayoutAdjuster implements Runnable {

    final PrefectureFragment2 fragment;

    ContentLayoutAdjuster(final PrefectureFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.ll_bottom_layout.getLayoutParams();
        int bottomHeight = fragment.ll_bottom_layout.getHeight();
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) fragment.ll_content.getLayoutParams();
        contentParams.topMargin = CommonUtils.getScreenWidth(fragment.getContext());
        // For example, a 1080x1920 screen with a 150px bottom layout and margins of 20 top and 0
        // bottom gives 1920 - 1080 - 150 - 20 = 670.
        contentParams.height = CommonUtils.getScreenHeight(fragment.getContext())
                - CommonUtils.getScreenWidth(fragment.getContext())
                - bottomHeight - params.bottomMargin - params.topMargin;
        fragment.ll_content.setVisibility(View.GONE);
    }
}
