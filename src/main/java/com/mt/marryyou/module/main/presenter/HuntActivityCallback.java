/*
 * Handles the event banner reply for HuntPresenter while a view is attached. Error code 0 passes
 * the activity list from the response items to the view, and any other code toasts the server
 * message. An exception shows the presenter's network error.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;

class HuntActivityCallback implements EventApi.EventBannerCallback {
    final HuntPresenter presenter;

    HuntActivityCallback(HuntPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HuoDongResponse huoDongResponse) {
        if (presenter.isViewAttached()) {
            if (huoDongResponse.getErrCode() == 0) {
                presenter.getView().showHuoDongList(huoDongResponse.getItems().getHuoDongList());
            } else {
                presenter.getView().showToast(huoDongResponse.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
