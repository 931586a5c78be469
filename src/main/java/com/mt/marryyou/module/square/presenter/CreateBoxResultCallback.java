/*
 * Turns the add-house response into a view call for CreateBoxPresenter. Code 0 shows the created
 * box, and any other code passes both the code and the server message to showError. Transport
 * errors go to the network-error display.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.CreateBoxResponse;

class CreateBoxResultCallback implements SquareApi.CreateHouseCallback {

    final CreateBoxPresenter presenter;

    CreateBoxResultCallback(CreateBoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CreateBoxResponse response) {
        if (presenter.isViewAttached()) {
            // Any exception from the response getters or the view methods is caught and only
            // printed, so it does not propagate into the HTTP callback.
            try {
                int errCode = response.getErrCode();
                if (errCode == 0) {
                    presenter.getView().showCreateBoxResult(response);
                } else {

                    String errMsg = response.getErrMsg();
                    presenter.getView().showError(errCode, errMsg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
