/*
 * Keeps the binder and the activity, and calls the activity's onViewCLick (its spelling as
 * declared) for each accepted click.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as the right-button EditAboutMe listener, so the clicked view is the only thing that
 * differs.
 */
class EditAboutMeLeftClickListener extends DebouncingOnClickListener {
  final EditAboutMeActivity$$ViewBinder binder;
  final EditAboutMeActivity activity;

  EditAboutMeLeftClickListener(EditAboutMeActivity$$ViewBinder binder,
      EditAboutMeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The view goes on unchanged, so the activity can tell this button from the other one.
    activity.onViewCLick(view);
  }
}
