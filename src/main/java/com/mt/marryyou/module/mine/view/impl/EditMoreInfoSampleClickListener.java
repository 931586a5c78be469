/*
 * Holds the binder and the activity, and sends each accepted click on this view into the same
 * handler the other EditMoreInfo views use.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sample-button EditMoreInfo listener; it calls the same onViewClick, so the handling depends only on the
 * view.
 */
class EditMoreInfoSampleClickListener extends DebouncingOnClickListener {
  final EditMoreInfoActivity$$ViewBinder binder;
  final EditMoreInfoActivity activity;

  EditMoreInfoSampleClickListener(EditMoreInfoActivity$$ViewBinder binder,
      EditMoreInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The view itself goes on unchanged.
    activity.onViewClick(view);
  }
}
