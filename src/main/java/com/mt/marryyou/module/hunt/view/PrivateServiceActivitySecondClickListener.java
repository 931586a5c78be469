/*
 * Passes clicks straight to PrivateServiceActivity.onViewClick once the debouncing base class has
 * filtered quick repeats; the view argument is what lets that shared handler pick the action.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceActivitySecondClickListener extends DebouncingOnClickListener {
  final PrivateServiceActivity$$ViewBinder viewBinder;

  final PrivateServiceActivity activity;

  PrivateServiceActivitySecondClickListener(PrivateServiceActivity$$ViewBinder viewBinder, PrivateServiceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
