/*
 * Delivers the private marriage service info fetched by PrivateServicePresenter. A zero errCode
 * shows the info; otherwise errMsg goes to the view's showError. Every transport failure is
 * reported with the no-network string, with no connectivity check of the kind the other callbacks
 * make.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.PrivateMarriageApi;
import com.mt.marryyou.module.hunt.response.PrvateSericeInfoResponse;

class PrivateServiceCallback implements PrivateMarriageApi.PrivateMarriageGetCallback {
    final PrivateServicePresenter presenter;
    PrivateServiceCallback(PrivateServicePresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(PrvateSericeInfoResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()==0){
                presenter.getView().showServiceInfo(response.getPrivateSericeInfo());
            }else {
                presenter.getView().showError(response.getErrMsg());
            }

        }
    }

    @Override
    public void onError(Exception e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
        }
    }
}
