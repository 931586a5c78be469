/*
 * Delivers clicks on a bound view to EditOrLookProfileActivity.onViewClick. The
 * DebouncingOnClickListener base stops a quick second click from reaching the activity until the
 * main loop has handled the first.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookProfileFourteenthClickListener extends DebouncingOnClickListener {
  final EditOrLookProfileActivity$$ViewBinder binder;
  final EditOrLookProfileActivity activity;

  EditOrLookProfileFourteenthClickListener(EditOrLookProfileActivity$$ViewBinder binder,
      EditOrLookProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
