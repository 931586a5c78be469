/*
 * Passes a LoginActivity view's clicks, minus those the debouncing base class treats as repeats,
 * to the activity's onViewClick.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener6 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginClickListener6(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is handed over unchanged.
    activity.onViewClick(view);
  }
}
