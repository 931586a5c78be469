/*
 * Handles the extendFees response requested by EditBoxPresenter.removeBox, parsed as an
 * EditBoxResponse, and picks the view call by error code. Transport failures go to the
 * network-error display.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.EditBoxResponse;

class SaveBoxCallback implements SquareApi.ExtendFeesCallback {

    final EditBoxPresenter presenter;

    SaveBoxCallback(EditBoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EditBoxResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showEditResult(response);
            } else if (response.getErrCode() == -50000) {
                presenter.getView().showError(response.getErrMsg());
            } else if (response.getErrCode() != 0) {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
