/*
 * Passes each click on a bound view to EditOrLookCriteriaActivity.onViewClick. The
 * DebouncingOnClickListener base drops a repeat click until the main loop has handled the previous
 * one.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrLookCriteriaClickListener extends DebouncingOnClickListener {
  final EditOrLookCriteriaActivity$$ViewBinder binder;
  final EditOrLookCriteriaActivity activity;

  EditOrLookCriteriaClickListener(EditOrLookCriteriaActivity$$ViewBinder binder,
      EditOrLookCriteriaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClick(view);
  }
}
