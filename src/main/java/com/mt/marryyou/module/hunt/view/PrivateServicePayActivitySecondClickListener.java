/*
 * Forwards each click that passes DebouncingOnClickListener's repeat filter to
 * PrivateServicePayActivity.onViewClick, along with the source view so the activity can identify
 * which control was tapped.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServicePayActivitySecondClickListener extends DebouncingOnClickListener {
  final PrivateServicePayActivity$$ViewBinder viewBinder;

  final PrivateServicePayActivity activity;

  PrivateServicePayActivitySecondClickListener(PrivateServicePayActivity$$ViewBinder viewBinder, PrivateServicePayActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
