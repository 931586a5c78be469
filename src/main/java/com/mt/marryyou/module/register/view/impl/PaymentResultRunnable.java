/*
 * Ends the payment flow on the certificate screen. While the activity is live, it hides the
 * loading view, shows a success toast and reloads the certificate price. Once the activity is
 * finishing, it logs out and hides the loading view instead, printing any exception.
 */
package com.mt.marryyou.module.register.view.impl;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.ToastUtils;

class PaymentResultRunnable implements Runnable {

    final Apply4CertActivity activity;

    PaymentResultRunnable(Apply4CertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.hideLoading4();
            ToastUtils.showToast(activity, "支付成功");
            activity.fetchCertPrice();
        } else {
            try {
                MYApplication.getInstance().logout();
                activity.hideLoading4();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
