/*
 * Sends clicks on a bound view on to EditOrLookProfileActivity.onViewClick. The debouncing base
 * class ignores a repeat click until the main loop has handled the previous one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileSecondClickListener extends DebouncingOnClickListener {
  final EditOrLookProfileActivity$$ViewBinder binder;
  final EditOrLookProfileActivity activity;

  EditOrLookProfileSecondClickListener(EditOrLookProfileActivity$$ViewBinder binder,
      EditOrLookProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
