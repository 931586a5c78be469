/*
 * Relays the UserInformApi result for HuntActionPresenter.submitAction to that presenter's view,
 * and does nothing on success once the view has detached. A nonzero errCode only toasts the
 * message and leaves the screen open. Transport errors go to the presenter's onError, which
 * chooses the no-network or server-error text.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.api.UserInformApi;

class ActionCallback implements UserInformApi.UserInformCallback {
    final HuntActionPresenter presenter;
    ActionCallback(HuntActionPresenter presenter){
        this.presenter= presenter;
    }
    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            // Even on success the server's errMsg is shown, through showToastAndFinish rather than
            // showToast.
            if (response.getErrCode()==0){
                presenter.getView().showToastAndFinish(response.getErrMsg());
            }else {
                presenter.getView().showToast(response.getErrMsg());
            }

        }
    }

    @Override
    public void onError() {
        presenter.onError();
    }
}
