/*
 * Calls SpouseCriteriaFragment.onViewClick with the clicked view. The debouncing base class
 * ensures a burst of quick taps yields a single call, not several.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaFragmentClickListener11 extends DebouncingOnClickListener {

    final SpouseCriteriaFragment$$ViewBinder binder;
    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentClickListener11(SpouseCriteriaFragment$$ViewBinder binder, SpouseCriteriaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
