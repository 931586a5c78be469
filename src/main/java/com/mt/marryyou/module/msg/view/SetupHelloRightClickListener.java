/*
 * Attached by SetupHelloActivity$$ViewBinder to tv_right, it forwards each debounced click to
 * SetupHelloActivity.onViewClick, which calls saveGreeting to send the current choice.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetupHelloRightClickListener extends DebouncingOnClickListener {
  private final SetupHelloActivity$$ViewBinder binder;

  private final SetupHelloActivity activity;

  SetupHelloRightClickListener(SetupHelloActivity$$ViewBinder binder, SetupHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
