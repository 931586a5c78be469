/*
 * Routes clicks on one bound view to EditOrLookProfileActivity.onViewClick. Extending
 * DebouncingOnClickListener means a repeat click is dropped until the main loop has processed the
 * last one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileSeventhClickListener extends DebouncingOnClickListener {
  final EditOrLookProfileActivity$$ViewBinder binder;
  final EditOrLookProfileActivity activity;

  EditOrLookProfileSeventhClickListener(EditOrLookProfileActivity$$ViewBinder binder,
      EditOrLookProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
