/*
 * Passes each debounced click on the start screen to StartActivity.onViewClick, which chooses the
 * action by view. Fast repeat clicks are dropped before doClick.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartViewClickListener extends DebouncingOnClickListener {
    final StartActivity$$ViewBinder viewBinder;
    final StartActivity activity;

    StartViewClickListener(StartActivity$$ViewBinder viewBinder, StartActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
