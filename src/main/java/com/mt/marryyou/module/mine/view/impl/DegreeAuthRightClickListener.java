/*
 * Stores the binder and the target activity, then hands each click that survives the debounce to
 * the activity's shared handler.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The click goes to
 * onViewClick, which picks the action by view id.
 */
class DegreeAuthRightClickListener extends DebouncingOnClickListener {
    final DegreeAuthActivity$$ViewBinder binder;
    final DegreeAuthActivity activity;

    DegreeAuthRightClickListener(DegreeAuthActivity$$ViewBinder binder, DegreeAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view object is passed on as it came.
        activity.onViewClick(view);
    }
}
