/*
 * Made by AssetAuthActivity$$ViewBinder for one bound view. It keeps the binder and the target
 * activity; the clicked view's id is what lets onViewClick tell this view from the other bound
 * ones.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on a bound AssetAuth view to AssetAuthActivity.onViewClick; the base class
 * drops rapid repeat clicks.
 */
class AssetAuthNumClickListener extends DebouncingOnClickListener {
  final AssetAuthActivity$$ViewBinder binder;
  /**
   * Every click reaches this activity, so onViewClick must handle the id of the view this listener
   * is set on.
   */
  final AssetAuthActivity activity;

  AssetAuthNumClickListener(AssetAuthActivity$$ViewBinder assetAuthActivity$$ViewBinder, AssetAuthActivity assetAuthActivity) {
    super();
    this.binder = assetAuthActivity$$ViewBinder;
    this.activity = assetAuthActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
