/*
 * Shows the missed-call count response while the view is attached, but only for err 0. Other codes
 * and failed requests are dropped with no message to the user.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class MissedCallsCallback implements SquareApi.MissedCountCallback {
    final MessagePresenter presenter;

    MissedCallsCallback(MessagePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(MissedCallsCountResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showMissedCalls(response);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {

    }

}
