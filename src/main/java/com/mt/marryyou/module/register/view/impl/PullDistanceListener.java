/*
 * Records how far the list has been pulled by storing the absolute position in the fragment's
 * scrollY, so -120 is stored as 120.
 */
package com.mt.marryyou.module.register.view.impl;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDistanceListener implements PullToRefreshBase.OnRefreshPositionListener {

    final TodayRecommendFragment fragment;

    PullDistanceListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshPosition(float v) {
        fragment.scrollY = Math.abs(v);
    }
}
