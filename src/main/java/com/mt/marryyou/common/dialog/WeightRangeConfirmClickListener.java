/*
 * Forwards each click of the weight-range confirm button to WeightRangeDialogFragment.onViewClick,
 * unchanged. The binder and the fragment it acts on are fixed when it is constructed and held in
 * final fields.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This also routes to onViewClick, which tells buttons apart by the view passed in. Taps are
 * debounced.
 */
class WeightRangeConfirmClickListener extends DebouncingOnClickListener {
    final WeightRangeDialogFragment$$ViewBinder binder;
    final WeightRangeDialogFragment fragment;

    WeightRangeConfirmClickListener(WeightRangeDialogFragment$$ViewBinder binder, WeightRangeDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
