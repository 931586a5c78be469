/*
 * Sends a tap to SpouseCriteriaActivity.onViewClick with the tapped view. It goes through the same
 * handler as the click listener, and the debouncing base class filters out quick repeated taps.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaActivityTapListener extends DebouncingOnClickListener {

    final SpouseCriteriaActivity$$ViewBinder binder;
    final SpouseCriteriaActivity activity;

    SpouseCriteriaActivityTapListener(SpouseCriteriaActivity$$ViewBinder binder, SpouseCriteriaActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
