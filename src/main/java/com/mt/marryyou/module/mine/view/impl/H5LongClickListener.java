/*
 * Returns true to mark every long press as handled, so the view's default long-press behaviour
 * never runs.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class H5LongClickListener implements View.OnLongClickListener {
    final H5Fragment fragment;

    H5LongClickListener(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
