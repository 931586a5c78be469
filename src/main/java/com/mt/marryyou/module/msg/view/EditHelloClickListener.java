/*
 * Passes each debounced click it receives to EditHelloActivity.onViewClick, along with the clicked
 * view; it keeps an EditHelloActivity$$ViewBinder reference next to the activity.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditHelloClickListener extends DebouncingOnClickListener {
  private final EditHelloActivity$$ViewBinder binder;

  private final EditHelloActivity activity;

  EditHelloClickListener(EditHelloActivity$$ViewBinder binder, EditHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
