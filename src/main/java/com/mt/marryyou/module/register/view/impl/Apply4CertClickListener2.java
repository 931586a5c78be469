/*
 * Forwards clicks on an Apply4CertActivity view to that activity's onViewClick. The debouncing
 * base class calls doClick only for taps it does not treat as repeats.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Apply4CertClickListener2 extends DebouncingOnClickListener {
  final Apply4CertActivity$$ViewBinder binder;
  final Apply4CertActivity activity;

  Apply4CertClickListener2(Apply4CertActivity$$ViewBinder binder,
    Apply4CertActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
