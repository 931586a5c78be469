/*
 * Built with the binder and the activity; each click the debounce lets through reaches
 * onViewCLick, under the name the activity declares.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each debounced click to the activity's onViewCLick; the other EditAboutMe listener calls
 * the same method.
 */
class EditAboutMeRightClickListener extends DebouncingOnClickListener {
  final EditAboutMeActivity$$ViewBinder binder;
  final EditAboutMeActivity activity;

  EditAboutMeRightClickListener(EditAboutMeActivity$$ViewBinder binder,
      EditAboutMeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The view is handed on as is, so the handler knows which button fired.
    activity.onViewCLick(view);
  }
}
