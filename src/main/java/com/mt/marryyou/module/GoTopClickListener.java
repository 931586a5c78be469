/*
 * Debounced click handler that passes the clicked view to MainActivity.goTop.
 * DebouncingOnClickListener ignores repeat clicks that arrive too quickly, so one tap triggers
 * goTop only once.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoTopClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    GoTopClickListener(MainActivity$$ViewBinder viewBinder, MainActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.goTop(view);
    }
}
