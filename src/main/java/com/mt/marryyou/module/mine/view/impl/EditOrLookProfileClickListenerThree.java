/*
 * Debounced click binding for the profile screen. Rapid repeat clicks are dropped by the base
 * class, and an accepted click hands the view to the activity's onViewClick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileClickListenerThree extends DebouncingOnClickListener {
    final EditOrLookProfileActivity$$ViewBinder binder;
    final EditOrLookProfileActivity target;

    EditOrLookProfileClickListenerThree(EditOrLookProfileActivity$$ViewBinder binder, EditOrLookProfileActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
