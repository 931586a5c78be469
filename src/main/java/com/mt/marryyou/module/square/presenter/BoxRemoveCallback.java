/*
 * Reports the result of the delete-prepare request sent by BoxPresenter.joinBox. It carries the
 * caller's int id so the view can move to that page index.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class BoxRemoveCallback implements SquareApi.DeletePrepareCallback {

    final BoxPresenter presenter;
    /**
     * The page index chosen by the caller, echoed back to the view unchanged.
     */
    final int id;

    BoxRemoveCallback(BoxPresenter presenter, int id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {


            if (response.getErrCode() == 0) {

                presenter.getView().showPageIndex(id);


            } else if (response.getErrCode() == 3586) {
                // Code 3586 moves to page id just as code 0 does, but also shows the server's
                // message as a toast; other codes only toast.
                presenter.getView().showPageIndex(id);
                presenter.getView().showToast(response.getErrMsg());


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
