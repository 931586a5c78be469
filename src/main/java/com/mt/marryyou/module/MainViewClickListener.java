/*
 * Debounced click handler that sends each accepted click to MainActivity.onViewClick, which picks
 * the action from the view. DebouncingOnClickListener drops quick repeat clicks first.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainViewClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    MainViewClickListener(MainActivity$$ViewBinder viewBinder, MainActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
