/*
 * Payment-side presenter. submitRequest sends a power check handled by ProfileCallback, and
 * loadPaymentTip fetches a product's tip handled by PaymentTipCallback. Both show loading first
 * through getView without checking attachment, so they must be called while a view is attached.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.PowerApi;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.mvp.PaymentView;

public class ProfilePresenter<V extends PaymentView> extends RefreshPresenter<V> {
    public void submitRequest(PaymentDetail detail) {
        ((PaymentView) getView()).showLoading(false);
        PowerApi.getInstance().checkPower(detail, new ProfileCallback(this, detail));
    }

    public void loadPaymentTip(int productId) {
        ((PaymentView) getView()).showLoading(false);
        PowerApi.getInstance().fetchPackage(productId, new PaymentTipCallback(this, productId));
    }
}
