/*
 * Keeps the binder and the activity it was built with; accepted clicks all end in the activity's
 * single click method.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click to the activity's onViewClick; all three EditMoreInfo listeners call
 * it.
 */
class EditMoreInfoRightClickListener extends DebouncingOnClickListener {
  final EditMoreInfoActivity$$ViewBinder binder;
  final EditMoreInfoActivity activity;

  EditMoreInfoRightClickListener(EditMoreInfoActivity$$ViewBinder binder,
      EditMoreInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The clicked view is passed on as it came, which is all that separates this listener from the
    // others.
    activity.onViewClick(view);
  }
}
