/*
 * Routes a click on its view to SpouseCriteriaFragment.onViewClick. The view is passed through, so
 * the fragment can tell which control fired, and duplicate quick clicks are debounced.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaFragmentClickListener12 extends DebouncingOnClickListener {

    final SpouseCriteriaFragment$$ViewBinder binder;
    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentClickListener12(SpouseCriteriaFragment$$ViewBinder binder, SpouseCriteriaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
