/*
 * Click handler that hands each accepted click to the hunt fragment's shared onViewClick. The
 * Butter Knife debouncing base ignores repeat taps that arrive too quickly.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginHuntFourthClickListener extends DebouncingOnClickListener {
  final LoginHuntFragment$$ViewBinder binder;
  final LoginHuntFragment fragment;

  LoginHuntFourthClickListener(LoginHuntFragment$$ViewBinder binder, LoginHuntFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
