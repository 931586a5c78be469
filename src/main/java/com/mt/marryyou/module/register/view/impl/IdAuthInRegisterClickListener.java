/*
 * Routes clicks on IdAuthInRegisterActivity's bound views into onViewClick. It goes through
 * ButterKnife's debouncing listener, so repeat taps in quick succession reach the activity only
 * once per main-thread pass.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdAuthInRegisterClickListener extends DebouncingOnClickListener {
  final IdAuthInRegisterActivity$$ViewBinder binder;

  final IdAuthInRegisterActivity target;

  IdAuthInRegisterClickListener(IdAuthInRegisterActivity$$ViewBinder binder, IdAuthInRegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
