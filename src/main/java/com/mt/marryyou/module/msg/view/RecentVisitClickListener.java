/*
 * Forwards each debounced click to RecentVisitActivity.onViewClick with the clicked view, and
 * keeps the RecentVisitActivity$$ViewBinder reference it was constructed with.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecentVisitClickListener extends DebouncingOnClickListener {
  private final RecentVisitActivity$$ViewBinder binder;

  private final RecentVisitActivity activity;

  RecentVisitClickListener(RecentVisitActivity$$ViewBinder binder, RecentVisitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
