/*
 * Forwards clicks on views wired by BuyUFragment's view binder to the fragment's onViewClick; the
 * debouncing base class drops a second click arriving before the first has been handled.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyUClickListener extends DebouncingOnClickListener {
  final BuyUFragment$$ViewBinder binder;
  final BuyUFragment fragment;

  BuyUClickListener(BuyUFragment$$ViewBinder buyUFragment$$ViewBinder, BuyUFragment buyUFragment) {
    super();
    this.binder = buyUFragment$$ViewBinder;
    this.fragment = buyUFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
