/*
 * Routes clicks from views wired by VipServiceActivity's view binder to the activity's
 * onViewClick, which branches on the view; the debouncing base class ignores a click arriving
 * before the previous one is handled.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipServiceClickListener extends DebouncingOnClickListener {
  final VipServiceActivity$$ViewBinder binder;
  final VipServiceActivity activity;

  VipServiceClickListener(VipServiceActivity$$ViewBinder vipServiceActivity$$ViewBinder, VipServiceActivity vipServiceActivity) {
    super();
    this.binder = vipServiceActivity$$ViewBinder;
    this.activity = vipServiceActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
