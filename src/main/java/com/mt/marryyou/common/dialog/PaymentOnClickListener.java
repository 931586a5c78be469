/*
 * Dismisses the payment dialog on a plain, undebounced click.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

class PaymentOnClickListener implements View.OnClickListener {
    final PaymentDialog paymentDialog;

    PaymentOnClickListener(PaymentDialog paymentDialog) {
        this.paymentDialog = paymentDialog;
    }

    @Override
    public void onClick(View view) {
        paymentDialog.dismiss();
    }
}
