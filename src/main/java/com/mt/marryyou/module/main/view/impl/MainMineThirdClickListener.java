/*
 * Click handler that routes each accepted click to the mine fragment's shared onViewClick. Butter
 * Knife's DebouncingOnClickListener ignores taps repeated too quickly.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineThirdClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineThirdClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
