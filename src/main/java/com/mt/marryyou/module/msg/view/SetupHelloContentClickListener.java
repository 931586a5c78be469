/*
 * Attached by SetupHelloActivity$$ViewBinder to tv_content, it passes each debounced click to
 * SetupHelloActivity.onViewClick, which selects the custom greeting or opens the editor.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetupHelloContentClickListener extends DebouncingOnClickListener {
  private final SetupHelloActivity$$ViewBinder binder;

  private final SetupHelloActivity activity;

  SetupHelloContentClickListener(SetupHelloActivity$$ViewBinder binder,
      SetupHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
