/*
 * Closes MissedCallsActivity by calling its finish method whenever the view this listener is set
 * on gets clicked.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

class MissedCallsBackClickListener implements View.OnClickListener {
  private final MissedCallsActivity activity;

  MissedCallsBackClickListener(MissedCallsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
