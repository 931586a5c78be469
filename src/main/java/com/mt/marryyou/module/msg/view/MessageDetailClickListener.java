/*
 * Forwards each debounced click to MessageDetailActivity.onViewClick together with the clicked
 * view, keeping the MessageDetailActivity$$ViewBinder reference it was given beside the activity.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageDetailClickListener extends DebouncingOnClickListener {
  private final MessageDetailActivity$$ViewBinder binder;

  private final MessageDetailActivity activity;

  MessageDetailClickListener(MessageDetailActivity$$ViewBinder binder,
      MessageDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
