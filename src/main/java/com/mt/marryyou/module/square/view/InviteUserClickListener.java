/*
 * Debounced click listener set on the confirm view; each click that reaches doClick is forwarded
 * to InviteUserActivity.onViewClick with the clicked view.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteUserClickListener extends DebouncingOnClickListener {
  final InviteUserActivity$$ViewBinder binder;

  final InviteUserActivity target;

  InviteUserClickListener(InviteUserActivity$$ViewBinder binder, InviteUserActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
