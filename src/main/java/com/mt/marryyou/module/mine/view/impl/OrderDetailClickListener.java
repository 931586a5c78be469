/*
 * ButterKnife debounced click for OrderDetailActivity. It forwards the accepted click's view to
 * onViewClick and ignores taps that repeat too quickly.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity target;

    OrderDetailClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
