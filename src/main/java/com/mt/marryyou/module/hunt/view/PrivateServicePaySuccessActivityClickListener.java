/*
 * Forwards clicks to PrivateServicePaySuccessActivity.onViewClick after ButterKnife's debouncing
 * base has filtered quick repeats, passing the clicked view so the activity's one handler can
 * choose what to do.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServicePaySuccessActivityClickListener extends DebouncingOnClickListener {
  final PrivateServicePaySuccessActivity$$ViewBinder viewBinder;

  final PrivateServicePaySuccessActivity activity;

  PrivateServicePaySuccessActivityClickListener(PrivateServicePaySuccessActivity$$ViewBinder viewBinder, PrivateServicePaySuccessActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
