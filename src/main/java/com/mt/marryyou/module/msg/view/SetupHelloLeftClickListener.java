/*
 * Attached by SetupHelloActivity$$ViewBinder to tv_left, it forwards each debounced click to
 * SetupHelloActivity.onViewClick, which closes the screen without saving.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetupHelloLeftClickListener extends DebouncingOnClickListener {
  private final SetupHelloActivity$$ViewBinder binder;

  private final SetupHelloActivity activity;

  SetupHelloLeftClickListener(SetupHelloActivity$$ViewBinder binder, SetupHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
