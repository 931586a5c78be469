/*
 * Built with the binder and the activity, it routes every click that passes the debounce into one
 * handler shared with the other close-account views.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on a bound CloseAccount view to CloseAccountActivity.onViewClick; the base
 * class drops rapid repeat clicks.
 */
class CloseAccountRightClickListener extends DebouncingOnClickListener {
  final CloseAccountActivity$$ViewBinder binder;
  final CloseAccountActivity activity;

  CloseAccountRightClickListener(CloseAccountActivity$$ViewBinder closeAccountActivity$$ViewBinder, CloseAccountActivity closeAccountActivity) {
    super();
    this.binder = closeAccountActivity$$ViewBinder;
    this.activity = closeAccountActivity;
  }

  @Override
  public void doClick(View view) {
    // The view is handed on unchanged, so the handler can branch on it.
    this.activity.onViewClick(view);
  }
}
