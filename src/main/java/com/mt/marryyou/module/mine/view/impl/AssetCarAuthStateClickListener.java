/*
 * Holds the binder and the activity given at construction, and routes every accepted click to the
 * activity's single handler, so several bound views can share one dispatch method.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on a bound AssetCarAuth view to AssetCarAuthActivity.onViewClick; the base
 * class drops rapid repeat clicks.
 */
class AssetCarAuthStateClickListener extends DebouncingOnClickListener {
  final AssetCarAuthActivity$$ViewBinder binder;
  final AssetCarAuthActivity activity;

  AssetCarAuthStateClickListener(AssetCarAuthActivity$$ViewBinder assetCarAuthActivity$$ViewBinder, AssetCarAuthActivity assetCarAuthActivity) {
    super();
    this.binder = assetCarAuthActivity$$ViewBinder;
    this.activity = assetCarAuthActivity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the base class lets through, and hands on the same view object, so the
    // activity sees which view was pressed.
    this.activity.onViewClick(view);
  }
}
