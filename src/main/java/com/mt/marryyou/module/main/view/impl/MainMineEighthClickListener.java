/*
 * Click handler that sends each accepted click to the mine fragment's shared onViewClick. The
 * debouncing base from Butter Knife ignores quick repeated taps.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineEighthClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineEighthClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
