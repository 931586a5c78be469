/*
 * Debounced click handler that forwards the clicked view to the mine fragment's onViewClick.
 * Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before doClick.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
