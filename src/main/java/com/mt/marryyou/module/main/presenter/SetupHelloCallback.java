/*
 * Passes a successful greeting reply to HuntPresenter's view while one is attached. Replies with a
 * nonzero error code and transport errors are both dropped with no view update.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.msg.api.SetupHelloApi;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;

class SetupHelloCallback implements SetupHelloApi.SetupHelloListener {
    final HuntPresenter presenter;

    SetupHelloCallback(HuntPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SetupHelloResponse setupHelloResponse) {
        if (presenter.isViewAttached()) {
            if (setupHelloResponse.getErrCode() == 0) {
                presenter.getView().showSetupHello(setupHelloResponse);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        //do nothing
    }
}
