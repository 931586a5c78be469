/*
 * Sends each click on the square screen's back view to MainSquareFragment.onViewClick.
 * ButterKnife's debouncing base class drops clicks that arrive right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSquareBackClickListener extends DebouncingOnClickListener {
  final MainSquareFragment$$ViewBinder binder;

  final MainSquareFragment fragment;

  MainSquareBackClickListener(MainSquareFragment$$ViewBinder binder, MainSquareFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
