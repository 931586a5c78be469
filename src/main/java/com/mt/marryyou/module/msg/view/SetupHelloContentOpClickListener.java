/*
 * Attached by SetupHelloActivity$$ViewBinder to tv_content_op, it passes each debounced click to
 * SetupHelloActivity.onViewClick, which opens the editor prefilled with the current custom text.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetupHelloContentOpClickListener extends DebouncingOnClickListener {
  private final SetupHelloActivity$$ViewBinder binder;

  private final SetupHelloActivity activity;

  SetupHelloContentOpClickListener(SetupHelloActivity$$ViewBinder binder,
      SetupHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
