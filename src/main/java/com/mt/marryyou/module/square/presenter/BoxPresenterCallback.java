/*
 * Maps a house-info BoxResponse onto BoxSettingView for BoxPresenter, choosing the view call by
 * error code. Transport failures are reported through the presenter's network-error display.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.BoxResponse;

class BoxPresenterCallback implements SquareApi.HouseInfoCallback {

    final BoxPresenter presenter;

    BoxPresenterCallback(BoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BoxResponse response) {

        // Nothing is shown once the view has detached.
        if (presenter.isViewAttached())
        {
            if (response.getErrCode()==0)
            {
                presenter.getView().showBox(response);

            }else if (response.getErrCode()==3541)
            {
                // Code 3541 shows the server message as a toast like other errors, then also calls
                // showLoading; every other non-zero code shows only the toast.
                presenter.getView().showToast(response.getErrMsg());
                presenter.getView().showLoading();
            }else
            {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
