/*
 * Sends clicks on one bound view to EditOrLookProfileActivity.onViewClick. Because it extends
 * DebouncingOnClickListener, a repeat click is ignored until the main loop has processed the last
 * one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileEighthClickListener extends DebouncingOnClickListener {
  final EditOrLookProfileActivity$$ViewBinder binder;
  final EditOrLookProfileActivity activity;

  EditOrLookProfileEighthClickListener(EditOrLookProfileActivity$$ViewBinder binder,
      EditOrLookProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
