/*
 * Receives the certificate-price reply for CertPricePresenter and shows the price only while a
 * view is attached; failures are left to the presenter's onError.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.CertPriceApi;
import com.mt.marryyou.module.register.response.CertPriceResponse;

class CertPriceCallback implements CertPriceApi.CertPriceListener {
    final CertPricePresenter presenter;

    CertPriceCallback(CertPricePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(CertPriceResponse baseResponse) {
        if (presenter.isViewAttached()) {
            presenter.getView().showCertPrice(baseResponse.getCertPrice());
        }
    }

    @Override
    public void onFailure(Exception e) {
        // onError checks attachment itself, so no check is needed here.
        presenter.onError();
    }
}
