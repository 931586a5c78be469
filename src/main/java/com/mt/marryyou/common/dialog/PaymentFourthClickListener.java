/*
 * Sends a debounced tap to the payment dialog's onViewClick for a fourth bound view.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Rapid repeat taps are ignored by the debouncing base class before doClick runs.
 */
class PaymentFourthClickListener extends DebouncingOnClickListener {
    final PaymentDialog$$ViewBinder binder;
    final PaymentDialog dialog;

    PaymentFourthClickListener(PaymentDialog$$ViewBinder binder, PaymentDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
