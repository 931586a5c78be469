/*
 * Sends clicks from the start screen to StartActivity.onViewClick after DebouncingOnClickListener
 * has discarded rapid repeats. The activity branches on the view it is given.
 */
package com.mt.marryyou.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartLinkClickListener extends DebouncingOnClickListener {
    final StartActivity$$ViewBinder viewBinder;
    final StartActivity activity;

    StartLinkClickListener(StartActivity$$ViewBinder viewBinder, StartActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
