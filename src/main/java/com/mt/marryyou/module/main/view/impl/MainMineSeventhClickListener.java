/*
 * Click handler that calls the mine fragment's onViewClick with the clicked view. Butter Knife's
 * debouncing base stops rapid double taps from firing twice.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineSeventhClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineSeventhClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
