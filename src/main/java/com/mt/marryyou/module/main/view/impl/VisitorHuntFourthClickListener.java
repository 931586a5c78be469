/*
 * Sends each click on another of the visitor hunt screen's bound views to
 * VisitorHuntFragment.onViewClick. ButterKnife's debouncing base class drops clicks that arrive
 * right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorHuntFourthClickListener extends DebouncingOnClickListener {
  final VisitorHuntFragment$$ViewBinder binder;

  final VisitorHuntFragment fragment;

  VisitorHuntFourthClickListener(VisitorHuntFragment$$ViewBinder binder,
      VisitorHuntFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
