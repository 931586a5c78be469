/*
 * Sends each click on the login hunt screen's bound views to LoginHuntFragment.onViewClick.
 * ButterKnife's debouncing base class drops clicks that arrive right after an accepted one.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginHuntClickListener extends DebouncingOnClickListener {
  final LoginHuntFragment$$ViewBinder binder;

  final LoginHuntFragment fragment;

  LoginHuntClickListener(LoginHuntFragment$$ViewBinder binder, LoginHuntFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
