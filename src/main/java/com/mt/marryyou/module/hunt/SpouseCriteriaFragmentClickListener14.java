/*
 * Forwards a click to the fragment's shared onViewClick handler with the clicked view.
 * DebouncingOnClickListener prevents a double tap from running that handler twice.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaFragmentClickListener14 extends DebouncingOnClickListener {

    final SpouseCriteriaFragment$$ViewBinder binder;
    final SpouseCriteriaFragment fragment;

    SpouseCriteriaFragmentClickListener14(SpouseCriteriaFragment$$ViewBinder binder, SpouseCriteriaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
