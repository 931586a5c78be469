/*
 * Sends a debounced tap to the gender-select fragment's onViewClick, just as the first listener
 * does, for a second bound view.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat taps in quick succession are dropped by the DebouncingOnClickListener base before
 * reaching doClick.
 */
class GenderSelectSecondClickListener extends DebouncingOnClickListener {
    final GenderSelectDialogFragment$$ViewBinder binder;
    final GenderSelectDialogFragment fragment;

    GenderSelectSecondClickListener(GenderSelectDialogFragment$$ViewBinder binder, GenderSelectDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
