/*
 * Sends a debounced tap to the height-range fragment's onViewClick for another bound view.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Quick repeat taps are dropped by the debouncing base class, so onViewClick runs once per burst.
 */
class HighRangeSecondClickListener extends DebouncingOnClickListener {
    final HighRangeDialogFragment$$ViewBinder binder;
    final HighRangeDialogFragment fragment;

    HighRangeSecondClickListener(HighRangeDialogFragment$$ViewBinder binder, HighRangeDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
