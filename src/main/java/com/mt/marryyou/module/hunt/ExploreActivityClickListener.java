/*
 * Passes a click to ExploreActivity.onClick through DebouncingOnClickListener, which drops further
 * clicks that arrive before the current one has been handled.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExploreActivityClickListener extends DebouncingOnClickListener {

    final ExploreActivity$$ViewBinder binder;
    final ExploreActivity activity;

    ExploreActivityClickListener(ExploreActivity$$ViewBinder binder, ExploreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
