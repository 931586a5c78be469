/*
 * Delivers the VIP service package fetched by VipServicePresenter. A zero errCode passes
 * getVipService to the view and any other code toasts errMsg; view updates are skipped once
 * detached. Transport failures go to the presenter's showNetworkError.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.module.hunt.api.PrivatePackageApi;
import com.mt.marryyou.module.mine.response.VipServiceResponse;

class VipServiceCallback implements PrivatePackageApi.PrivatePackageCallback {
    final VipServicePresenter presenter;
    VipServiceCallback(VipServicePresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(VipServiceResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()==0){
                presenter.getView().showVipService(response.getVipService());
            }else {
                presenter.getView().showToast(response.getErrMsg());
            }

        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
