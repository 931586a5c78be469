/*
 * Forwards clicks on a bound view to AssetAuthActivity.onViewClick. As a
 * DebouncingOnClickListener, it ignores a repeat click until the main loop has finished with the
 * previous one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetAuthClickListener extends DebouncingOnClickListener {
  final AssetAuthActivity$$ViewBinder binder;
  final AssetAuthActivity activity;

  AssetAuthClickListener(AssetAuthActivity$$ViewBinder binder, AssetAuthActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
