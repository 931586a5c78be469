/*
 * Forwards a click to SpouseCriteriaFragment.onViewClick with the clicked view.
 * DebouncingOnClickListener drops a second tap that lands before the first is handled.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaFragmentClickListener1 extends DebouncingOnClickListener {

    final SpouseCriteriaFragment$$ViewBinder binder;
    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentClickListener1(SpouseCriteriaFragment$$ViewBinder binder, SpouseCriteriaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
