/*
 * Click handler built by AssetAuthActivity$$ViewBinder. It keeps the binder and the activity, and
 * sends each click, after the debouncing base accepts it, to the activity's onViewClick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetAuthStateClickListener extends DebouncingOnClickListener {
  final AssetAuthActivity$$ViewBinder binder;
  /**
   * Every click is sent here; its onViewClick must handle this view's id.
   */
  final AssetAuthActivity activity;

  AssetAuthStateClickListener(AssetAuthActivity$$ViewBinder assetAuthActivity$$ViewBinder, AssetAuthActivity assetAuthActivity) {
    super();
    this.binder = assetAuthActivity$$ViewBinder;
    this.activity = assetAuthActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
