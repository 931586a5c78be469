/*
 * Passes each debounced click on its view to EditHelloActivity.onViewClick, along with the clicked
 * view, and holds the EditHelloActivity$$ViewBinder reference next to the activity.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditHelloOtherClickListener extends DebouncingOnClickListener {
  private final EditHelloActivity$$ViewBinder binder;

  private final EditHelloActivity activity;

  EditHelloOtherClickListener(EditHelloActivity$$ViewBinder binder, EditHelloActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
