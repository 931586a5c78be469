/*
 * Extends DebouncingOnClickListener, so it reacts to ordinary clicks. It forwards each one that
 * passes debouncing to MainActivity.onViewClick, where the clicked view selects the action.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainViewLongPressListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    MainViewLongPressListener(MainActivity$$ViewBinder viewBinder, MainActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
