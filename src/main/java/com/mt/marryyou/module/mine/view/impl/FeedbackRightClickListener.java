/*
 * Debounced click listener holding the binder and target activity; each accepted click is handed
 * to onViewClick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackRightClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity target;

    FeedbackRightClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed on as it came.
        this.target.onViewClick(view);
    }
}
