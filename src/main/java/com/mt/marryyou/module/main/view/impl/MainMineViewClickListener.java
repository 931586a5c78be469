/*
 * Sends each click on the mine screen's bound views to MainMineFragment.onViewClick. ButterKnife's
 * debouncing base class drops clicks that arrive right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineViewClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;

  final MainMineFragment fragment;

  MainMineViewClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
