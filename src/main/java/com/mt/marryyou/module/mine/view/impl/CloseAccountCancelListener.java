/*
 * Cancel action for the account-closing prompt: dismisses the activity's tipDialog and sends no
 * request.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

class CloseAccountCancelListener implements View.OnClickListener {
  final CloseAccountActivity activity;

  CloseAccountCancelListener(CloseAccountActivity closeAccountActivity) {
    this.activity = closeAccountActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.tipDialog.dismiss();
  }
}
