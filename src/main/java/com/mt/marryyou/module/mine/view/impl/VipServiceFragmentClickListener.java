/*
 * Sends clicks on views bound by VipServiceFragment's view binder into the fragment's shared
 * onViewClick handler, while the debouncing base class drops a repeat click made before the first
 * one has been processed.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipServiceFragmentClickListener extends DebouncingOnClickListener {
  final VipServiceFragment$$ViewBinder binder;
  final VipServiceFragment fragment;

  VipServiceFragmentClickListener(VipServiceFragment$$ViewBinder vipServiceFragment$$ViewBinder, VipServiceFragment vipServiceFragment) {
    super();
    this.binder = vipServiceFragment$$ViewBinder;
    this.fragment = vipServiceFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
