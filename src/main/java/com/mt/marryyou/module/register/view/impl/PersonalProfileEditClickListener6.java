/*
 * Forwards clicks on a PersonalProfileEditActivity view to onViewClick, after the debouncing base
 * class has dropped the taps it counts as repeats.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalProfileEditClickListener6 extends DebouncingOnClickListener {
  final PersonalProfileEditActivity$$ViewBinder binder;
  final PersonalProfileEditActivity activity;

  PersonalProfileEditClickListener6(PersonalProfileEditActivity$$ViewBinder binder,
    PersonalProfileEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on as is.
    activity.onViewClick(view);
  }
}
