/*
 * Handles the payment-tip reply for a product. On error code 0 it shows the tip with the product
 * id; otherwise it shows the server's error text as a toast. Transport failures go to the
 * network-error toast.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.PowerApi;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.common.response.PaymentTipResponse;

class PaymentTipCallback implements PowerApi.PaymentTipCallback {
    final ProfilePresenter presenter;
    final int productId;

    PaymentTipCallback(ProfilePresenter presenter, int productId) {
        this.presenter = presenter;
        this.productId = productId;
    }

    @Override
    public void onResponse(PaymentTipResponse response) {
        // Assumes the response object is non-null.
        if (response.getErrCode() == 0) {
            if (presenter.isViewAttached()) {
                ((PaymentView) presenter.getView()).showPaymentTip(response.getPaymentTip(), productId + "");
            }
        } else {
            if (presenter.isViewAttached()) {
                ((PaymentView) presenter.getView()).showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
