/*
 * Debounced click handler whose doClick passes the view on to MainActivity.onViewClick. Rapid
 * repeated clicks are filtered out by DebouncingOnClickListener beforehand.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainViewTapListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    MainViewTapListener(MainActivity$$ViewBinder viewBinder, MainActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
