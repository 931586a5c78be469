/*
 * Another debounced listener for IdAuthInRegisterActivity that calls the same onViewClick as the
 * other listeners. The view's id decides the action there, and ButterKnife drops rapid repeats
 * before they arrive.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdAuthInRegisterSecondClickListener extends DebouncingOnClickListener {
  final IdAuthInRegisterActivity$$ViewBinder binder;

  final IdAuthInRegisterActivity target;

  IdAuthInRegisterSecondClickListener(IdAuthInRegisterActivity$$ViewBinder binder, IdAuthInRegisterActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
