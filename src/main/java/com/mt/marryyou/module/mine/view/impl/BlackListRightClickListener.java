/*
 * Built by the binder with itself and the target activity; every accepted click goes to that
 * activity's one handler.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on a bound BlackList view to BlackListActivity.onViewClick; the base class
 * drops rapid repeat clicks.
 */
class BlackListRightClickListener extends DebouncingOnClickListener {
  final BlackListActivity$$ViewBinder binder;
  final BlackListActivity activity;

  BlackListRightClickListener(BlackListActivity$$ViewBinder blackListActivity$$ViewBinder, BlackListActivity blackListActivity) {
    super();
    this.binder = blackListActivity$$ViewBinder;
    this.activity = blackListActivity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on as it came, so the handler can tell this view from the others it
    // serves.
    this.activity.onViewClick(view);
  }
}
