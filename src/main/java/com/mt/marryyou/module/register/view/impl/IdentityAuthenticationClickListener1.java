/*
 * Passes each click that the debouncing base class lets through to
 * IdentityAuthenticationActivity.onViewClick. The activity, not this class, decides what the tap
 * on that view does.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityAuthenticationClickListener1 extends DebouncingOnClickListener {
  final IdentityAuthenticationActivity$$ViewBinder binder;
  final IdentityAuthenticationActivity activity;

  IdentityAuthenticationClickListener1(
    IdentityAuthenticationActivity$$ViewBinder binder, IdentityAuthenticationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
