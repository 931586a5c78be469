/*
 * Debounced ButterKnife binding for H5Activity. An accepted click passes the clicked view to
 * onViewClick, and repeat taps before the re-enable post are dropped.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ClickListener extends DebouncingOnClickListener {
    final H5Activity$$ViewBinder binder;
    final H5Activity target;

    H5ClickListener(H5Activity$$ViewBinder binder, H5Activity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
