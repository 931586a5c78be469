/*
 * Reports the outcome of SquareApi.deletePrepare, which InvitePresenter.fetchInviteBox starts. A
 * zero errCode hides the progress indicator, while any other code toasts errMsg and leaves the
 * indicator as it is. Failures call the presenter's showNetworkError.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class InviteBoxReplyCallback implements SquareApi.DeletePrepareCallback {
    final InvitePresenter presenter;

    InviteBoxReplyCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().hideProgress();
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
