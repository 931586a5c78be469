/*
 * A debounced click listener for the mine screen that passes each click to the fragment's
 * onViewClick, ignoring repeat taps made before the listener re-enables.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineViewClickListenerB extends DebouncingOnClickListener {
    final  MainMineFragment$$ViewBinder binder;
    final MainMineFragment target;

     MineViewClickListenerB( MainMineFragment$$ViewBinder  binder, MainMineFragment fragment) {
        this.binder =  binder;
        this.target = fragment;
    }

    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
