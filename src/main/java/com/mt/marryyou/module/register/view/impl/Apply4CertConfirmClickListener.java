/*
 * Closes the activity's tip dialog and then opens its payment dialog, so a confirm tap swaps one
 * dialog for the other.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class Apply4CertConfirmClickListener implements View.OnClickListener {
  final Apply4CertActivity activity;

  Apply4CertConfirmClickListener(Apply4CertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tipDialog.dismiss();
    activity.showPaymentDialog();
  }
}
