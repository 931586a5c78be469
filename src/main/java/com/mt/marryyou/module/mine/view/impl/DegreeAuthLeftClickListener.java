/*
 * Keeps the binder and activity passed at construction; the superclass constructor runs
 * implicitly, and each accepted click is handed on.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as DegreeAuthRightClickListener, for another bound view. It is debounced, and onViewClick
 * decides by the view's id.
 */
class DegreeAuthLeftClickListener extends DebouncingOnClickListener {
    final DegreeAuthActivity$$ViewBinder binder;
    final DegreeAuthActivity activity;

    DegreeAuthLeftClickListener(DegreeAuthActivity$$ViewBinder binder, DegreeAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view reaches onViewClick unchanged.
        activity.onViewClick(view);
    }
}
