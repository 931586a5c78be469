/*
 * Debounced click handler that passes the clicked view to the hunt fragment's onViewClick. Butter
 * Knife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginHuntClickListener2 extends DebouncingOnClickListener {
  final LoginHuntFragment$$ViewBinder binder;
  final LoginHuntFragment fragment;

  LoginHuntClickListener2(LoginHuntFragment$$ViewBinder binder, LoginHuntFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
