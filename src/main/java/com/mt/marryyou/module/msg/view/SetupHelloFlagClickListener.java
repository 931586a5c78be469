/*
 * Attached by SetupHelloActivity$$ViewBinder to iv_flag_select, it forwards debounced clicks to
 * SetupHelloActivity.onViewClick, which selects the custom greeting when it has text.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetupHelloFlagClickListener extends DebouncingOnClickListener {
  private final SetupHelloActivity$$ViewBinder binder;

  private final SetupHelloActivity activity;

  SetupHelloFlagClickListener(SetupHelloActivity$$ViewBinder binder, SetupHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
