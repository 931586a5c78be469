/*
 * Routes clicks on one bound view to EditOrLookProfileActivity.onViewClick. The
 * DebouncingOnClickListener base keeps a repeat click from being forwarded until the main loop has
 * handled the earlier one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileFifteenthClickListener extends DebouncingOnClickListener {
  final EditOrLookProfileActivity$$ViewBinder binder;
  final EditOrLookProfileActivity activity;

  EditOrLookProfileFifteenthClickListener(EditOrLookProfileActivity$$ViewBinder binder,
      EditOrLookProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
