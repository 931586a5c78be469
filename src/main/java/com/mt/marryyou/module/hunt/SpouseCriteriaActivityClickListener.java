/*
 * Forwards a click to SpouseCriteriaActivity.onViewClick, which gets the clicked view and decides
 * by it what to do. The debouncing base class suppresses rapid repeat taps.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaActivityClickListener extends DebouncingOnClickListener {

    final SpouseCriteriaActivity$$ViewBinder binder;
    final SpouseCriteriaActivity activity;

    SpouseCriteriaActivityClickListener(SpouseCriteriaActivity$$ViewBinder binder, SpouseCriteriaActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
