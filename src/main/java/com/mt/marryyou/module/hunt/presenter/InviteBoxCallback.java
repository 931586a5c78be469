/*
 * Reports the outcome of SquareApi.prepareInvitation, which InvitePresenter.sendInviteBox starts.
 * A zero errCode shows the empty view and other codes toast errMsg; view updates are skipped once
 * detached. Failures call the presenter's showNetworkError.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class InviteBoxCallback implements SquareApi.PrepareCallback {
    final InvitePresenter presenter;

    InviteBoxCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showEmptyView();
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
