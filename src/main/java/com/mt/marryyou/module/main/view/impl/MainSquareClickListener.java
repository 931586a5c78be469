/*
 * Sends each click on the square screen's bound views to MainSquareFragment.onViewClick.
 * ButterKnife's debouncing base class drops clicks that arrive right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSquareClickListener extends DebouncingOnClickListener {
  final MainSquareFragment$$ViewBinder binder;

  final MainSquareFragment fragment;

  MainSquareClickListener(MainSquareFragment$$ViewBinder binder, MainSquareFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
