/*
 * Stores the binder and the activity at construction, and routes every click that passes the
 * debounce to one activity method.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as the other EditMoreInfo listeners; only the view handed to onViewClick differs.
 */
class EditMoreInfoLeftClickListener extends DebouncingOnClickListener {
  final EditMoreInfoActivity$$ViewBinder binder;
  final EditMoreInfoActivity activity;

  EditMoreInfoLeftClickListener(EditMoreInfoActivity$$ViewBinder binder,
      EditMoreInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The view object arrives unchanged, so the handler can branch on it.
    activity.onViewClick(view);
  }
}
