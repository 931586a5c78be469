/*
 * Debounced ButterKnife click handler for ShareLayout that forwards each accepted click, with its
 * view, to the target's onViewClick. The binder reference is only stored.
 */
package com.mt.marryyou.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareLayoutClickListener2 extends DebouncingOnClickListener {
  final ShareLayout$$ViewBinder binder;
  final ShareLayout target;

  ShareLayoutClickListener2(ShareLayout$$ViewBinder binder, ShareLayout target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onViewClick(view);
  }
}
