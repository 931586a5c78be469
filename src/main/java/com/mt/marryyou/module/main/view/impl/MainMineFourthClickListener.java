/*
 * Click handler that passes the tapped view to the mine fragment's common onViewClick. Butter
 * Knife's DebouncingOnClickListener suppresses rapid duplicate clicks.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMineFourthClickListener extends DebouncingOnClickListener {
  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineFourthClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
