/*
 * Delivers clicks from a second bound view of IdentityAuthenticationActivity to the shared
 * onViewClick, which switches on the view id. It extends ButterKnife's debouncing listener, so
 * quick repeat taps are ignored.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityAuthSecondClickListener extends DebouncingOnClickListener {
  final IdentityAuthenticationActivity$$ViewBinder binder;

  final IdentityAuthenticationActivity target;

  IdentityAuthSecondClickListener(IdentityAuthenticationActivity$$ViewBinder binder, IdentityAuthenticationActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
