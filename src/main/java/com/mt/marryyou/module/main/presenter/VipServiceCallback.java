package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.main.view.MainProfileView;
import com.mt.marryyou.module.mine.api.VipServiceApi;
import com.mt.marryyou.module.mine.response.VipServiceResponse;

/**
 * On err 0 it delivers the VIP service package list. Failures go to presenter.showNetworkError,
 * which is called even when the view has detached.
 */
class VipServiceCallback implements VipServiceApi.VipServiceListener {
    final MinePresenter presenter;

    VipServiceCallback(MinePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(VipServiceResponse vipServiceResponse) {
        if (presenter.isViewAttached()) {
            if (vipServiceResponse.getErrCode() == 0) {
                ((MainProfileView) presenter.getView()).showPackages(vipServiceResponse.getVipService().getPackageList());
            } else {
                ((MainProfileView) presenter.getView()).showError(vipServiceResponse.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
