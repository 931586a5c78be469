/*
 * Fetches the certificate price for a pay type; through CertPriceCallback it either shows the
 * price or reports an error toast.
 */
package com.mt.marryyou.module.register.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.api.CertPriceApi;
import com.mt.marryyou.module.register.view.CertPriceView;
import com.mt.marryyou.utils.NetworkUtils;

public class CertPricePresenter extends MvpBasePresenter<CertPriceView> {

    public void loadCertPrice(String payType) {
        CertPriceApi.getInstance().fetchCertPrice(payType, new CertPriceCallback(this));
    }

    /**
     * Connectivity chooses the toast: with no network the no-connection string is shown, otherwise
     * a server error is assumed. Nothing is shown while no view is attached.
     */
    protected void onError() {
        if (isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
