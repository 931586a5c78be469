/*
 * Routes the callback-style explore reply to ExplorePresenter's view, only while a view is
 * attached. Error code 0 shows the explore data, and any other code toasts the server message. An
 * exception shows the presenter's network error.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.main.api.ExploreApi;
import com.mt.marryyou.module.main.response.ExploreResponse;

class ExploreCallback implements ExploreApi.ExploreCallback {
    final ExplorePresenter presenter;

    ExploreCallback(ExplorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onExploreSuccess(ExploreResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showExplore(response);
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onExploreError(Exception e) {
        presenter.showNetworkError();
    }
}
