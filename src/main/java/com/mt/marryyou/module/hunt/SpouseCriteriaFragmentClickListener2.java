/*
 * Passes its view's click to SpouseCriteriaFragment.onViewClick, the same handler the sibling
 * listeners call. Debouncing in the base class filters out rapid repeat clicks.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaFragmentClickListener2 extends DebouncingOnClickListener {

    final SpouseCriteriaFragment$$ViewBinder binder;
    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentClickListener2(SpouseCriteriaFragment$$ViewBinder binder, SpouseCriteriaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
