/*
 * ButterKnife's debouncing base class drops a click that comes in before the previous click's
 * re-enable post has run. doClick then passes the clicked view to the profile activity's shared
 * onViewClick handler.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileClickListener extends DebouncingOnClickListener {
    final EditOrLookProfileActivity$$ViewBinder binder;
    final EditOrLookProfileActivity target;

    EditOrLookProfileClickListener(EditOrLookProfileActivity$$ViewBinder binder, EditOrLookProfileActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
