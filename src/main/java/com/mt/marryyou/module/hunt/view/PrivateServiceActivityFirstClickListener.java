/*
 * Receives clicks through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. It forwards each accepted click to PrivateServiceActivity.onViewClick with the clicked
 * view, so the activity can tell which control fired.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateServiceActivityFirstClickListener extends DebouncingOnClickListener {
  final PrivateServiceActivity$$ViewBinder viewBinder;

  final PrivateServiceActivity activity;

  PrivateServiceActivityFirstClickListener(PrivateServiceActivity$$ViewBinder viewBinder, PrivateServiceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
