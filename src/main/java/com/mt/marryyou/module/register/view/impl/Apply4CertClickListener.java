/*
 * Forwards clicks on views bound in Apply4CertActivity to its onViewClick. The listener is
 * ButterKnife's debouncing one, so repeat clicks are dropped until the next main-thread pass.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Apply4CertClickListener extends DebouncingOnClickListener {
  final Apply4CertActivity$$ViewBinder binder;

  final Apply4CertActivity target;

  Apply4CertClickListener(Apply4CertActivity$$ViewBinder binder, Apply4CertActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClick(view);
  }
}
