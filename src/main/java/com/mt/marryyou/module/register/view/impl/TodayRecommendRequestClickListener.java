/*
 * Relies on DebouncingOnClickListener to drop quick repeat taps, so onViewClick sees at most one
 * tap of a burst, together with the view that was tapped.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the debounced click straight to the fragment's onViewClick with the clicked view.
 */
class TodayRecommendRequestClickListener extends DebouncingOnClickListener {

    final TodayRecommendFragment$$ViewBinder binder;
    final TodayRecommendFragment target;

    TodayRecommendRequestClickListener(TodayRecommendFragment$$ViewBinder binder, TodayRecommendFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        target.onViewClick(p);
    }
}
