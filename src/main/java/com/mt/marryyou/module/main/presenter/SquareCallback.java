/*
 * Handles a square-list page for SquarePresenter. While the view is attached, err 0 shows the
 * list, and a non-refresh load first records the reply's max time in the presenter for later
 * refresh requests. Other codes show the server message.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.main.api.SquareListApi;
import com.mt.marryyou.module.main.response.SquareResponse;

class SquareCallback implements SquareListApi.SquareListener {
    final SquarePresenter presenter;
    final boolean isRefresh;

    SquareCallback(SquarePresenter presenter, boolean isRefresh) {
        this.presenter=presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSquareLoaded(SquareResponse squareResponse) {
        if (presenter.isViewAttached()) {
            if (squareResponse.getErrCode() == 0) {
                if (!isRefresh) {
                    // Only non-refresh loads move this cursor; refresh replies leave it as
                    // loadSquare sent it.
                    presenter.maxTime = squareResponse.getSquare().getMaxTime();
                }
                presenter.getView().showSquare(squareResponse, isRefresh);
            } else {
                presenter.getView().showError(squareResponse.getErrMsg());
            }
        }
    }

    @Override
    public void onSquareFailed(Exception e) {
        // showNetworkError is called even after the view detaches; hideSquareLoading is called
        // only while it is attached.
        presenter.showNetworkError();

        if (presenter.isViewAttached()) {
            presenter.getView().hideSquareLoading();
        }
    }
}
