/*
 * Click handler built by AssetAuthActivity$$ViewBinder. It keeps the binder and the activity, and
 * hands each click, with its view, to the activity, which decides by id what to do.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetAuthSubmitClickListener extends DebouncingOnClickListener {
    final AssetAuthActivity$$ViewBinder binder;
    /**
     * Every click is sent here; its onViewClick must handle this view's id.
     */
    final AssetAuthActivity target;

    AssetAuthSubmitClickListener(AssetAuthActivity$$ViewBinder binder, AssetAuthActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
