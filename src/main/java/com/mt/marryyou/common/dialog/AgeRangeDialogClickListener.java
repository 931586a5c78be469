/*
 * Forwards each click that DebouncingOnClickListener lets through to
 * AgeRangeDialogFragment.onViewClick, so quick repeated taps on the bound view reach the fragment
 * as one click.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgeRangeDialogClickListener extends DebouncingOnClickListener {
    final AgeRangeDialogFragment$$ViewBinder binder;
    final AgeRangeDialogFragment fragment;

    AgeRangeDialogClickListener(AgeRangeDialogFragment$$ViewBinder binder, AgeRangeDialogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment tells the buttons apart from the view passed in, so this listener holds no
        // per-button logic.
        fragment.onViewClick(view);
    }
}
