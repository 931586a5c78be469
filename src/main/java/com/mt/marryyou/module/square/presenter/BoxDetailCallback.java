/*
 * Handles the online-check result started by BoxDetailPresenter.loadBoxDetail. Code 0 makes the
 * view show its empty state, and any other code shows the server's message as a toast. A transport
 * failure goes to the presenter's network-error display.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class BoxDetailCallback implements SquareApi.OnlineCheckCallback {

    final BoxDetailPresenter presenter;

    BoxDetailCallback(BoxDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {

        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showEmptyState();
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
