/*
 * Handles the edit-house response for EditBoxPresenter. Code 0 passes the response to
 * showEditSuccess, and other codes show the server message as a toast. Transport failures go to
 * the network-error display, and responses arriving after the view detaches are ignored.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.EditBoxResponse;

class EditBoxCallback implements SquareApi.EditHouseCallback {

    final EditBoxPresenter presenter;

    EditBoxCallback(EditBoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EditBoxResponse response) {

        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showEditSuccess(response);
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
