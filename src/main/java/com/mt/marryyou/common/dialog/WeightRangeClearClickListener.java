/*
 * Hands each click of the weight-range clear button to WeightRangeDialogFragment.onViewClick.
 * Cancel, clear and confirm all share that one method, so adding a button means adding a case
 * there.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing drops a rapid repeat tap. The clicked view tells onViewClick which
 * button fired.
 */
class WeightRangeClearClickListener extends DebouncingOnClickListener {
    final WeightRangeDialogFragment$$ViewBinder binder;
    final WeightRangeDialogFragment fragment;

    WeightRangeClearClickListener(WeightRangeDialogFragment$$ViewBinder binder, WeightRangeDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
