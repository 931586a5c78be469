/*
 * Debounced click handler that forwards each accepted click to the activity's onViewClick, which
 * tells views apart by the View passed in.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat taps within the base listener's debounce window never reach doClick.
 */
class InviteUserSecondClickListener extends DebouncingOnClickListener {
    final InviteUserActivity$$ViewBinder binder;
    final InviteUserActivity activity;

    InviteUserSecondClickListener(InviteUserActivity$$ViewBinder binder, InviteUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
