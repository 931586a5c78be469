/*
 * Debounced click handler for the start screen's button that forwards each accepted click to
 * StartActivity.onViewClick, where the clicked view decides what happens next.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartButtonClickListener extends DebouncingOnClickListener {
    final StartActivity$$ViewBinder viewBinder;
    final StartActivity activity;

    StartButtonClickListener(StartActivity$$ViewBinder viewBinder, StartActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
