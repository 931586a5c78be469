package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as the first EditAboutMe listener, so the clicked view is the only thing that
 * differs.
 */
class EditAboutMeSecondClickListener extends DebouncingOnClickListener {
  final EditAboutMeActivity$$ViewBinder binder;
  final EditAboutMeActivity activity;

  EditAboutMeSecondClickListener(EditAboutMeActivity$$ViewBinder binder,
      EditAboutMeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewCLick(view);
  }
}
