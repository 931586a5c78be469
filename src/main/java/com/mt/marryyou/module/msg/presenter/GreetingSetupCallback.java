/*
 * Delivers the fetched greeting list to GreetingPresenter's view. errCode 0 shows it through
 * showSetupHello, any other code toasts the server message, and transport errors go to
 * showNetworkError.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.module.msg.api.SetupHelloApi;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;

class GreetingSetupCallback implements SetupHelloApi.SetupHelloListener {

    final GreetingPresenter presenter;

    GreetingSetupCallback(GreetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SetupHelloResponse response) {
        // Replies that arrive after the view detaches are dropped. Network errors skip this check.
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showSetupHello(response);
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
