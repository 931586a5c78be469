/*
 * Routes the greeting edit result from SetupHelloApi to GreetingPresenter's view, acting only
 * while the view is still attached.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.msg.api.SetupHelloApi;

/**
 * <p>编辑招呼语控制器的回调</p>
 */
class GreetingEditPresenterCallback implements SetupHelloApi.GreetingEditListener {

    final GreetingPresenter presenter;

    GreetingEditPresenterCallback(GreetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            // A non-zero errCode shows the server's errMsg as a toast. Network failures go through
            // presenter.showNetworkError instead.
            if (response.getErrCode() == 0) {
                presenter.getView().showError();
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
