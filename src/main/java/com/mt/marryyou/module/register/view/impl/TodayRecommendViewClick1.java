package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the debounced click straight to the fragment's onViewClick with the clicked view.
 */
class TodayRecommendViewClick1 extends DebouncingOnClickListener {

    final TodayRecommendFragment$$ViewBinder binder;
    final TodayRecommendFragment target;

    TodayRecommendViewClick1(TodayRecommendFragment$$ViewBinder binder, TodayRecommendFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        target.onViewClick(p);
    }
}
