/*
 * Sends clicks from GenderSelectActivity's bound views to its single onViewClick, which tells them
 * apart by id. ButterKnife debouncing drops a repeat click arriving before the next main-thread
 * pass.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectClickListener extends DebouncingOnClickListener {
  final GenderSelectActivity$$ViewBinder binder;

  final GenderSelectActivity target;

  GenderSelectClickListener(GenderSelectActivity$$ViewBinder binder, GenderSelectActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
