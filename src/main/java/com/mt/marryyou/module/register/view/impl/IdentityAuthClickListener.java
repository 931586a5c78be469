/*
 * Connects a bound view of IdentityAuthenticationActivity to its onViewClick handler, which
 * branches on the clicked view's id. It uses ButterKnife's debouncing listener, so double taps in
 * one pass count once.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityAuthClickListener extends DebouncingOnClickListener {
  final IdentityAuthenticationActivity$$ViewBinder binder;

  final IdentityAuthenticationActivity target;

  IdentityAuthClickListener(IdentityAuthenticationActivity$$ViewBinder binder, IdentityAuthenticationActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
