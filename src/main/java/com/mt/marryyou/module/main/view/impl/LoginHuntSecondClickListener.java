package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for another bound view; it shares onViewClick and relies on the view argument.
 */
class LoginHuntSecondClickListener extends DebouncingOnClickListener {
  final LoginHuntFragment$$ViewBinder binder;
  final LoginHuntFragment fragment;

  LoginHuntSecondClickListener(LoginHuntFragment$$ViewBinder binder, LoginHuntFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
