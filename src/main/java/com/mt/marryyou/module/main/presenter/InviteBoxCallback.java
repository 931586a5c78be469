/*
 * Reports whether the invite box could be prepared. While the view is attached, err 0 shows the
 * InviteBoxBean given at construction, not data from the reply, and other codes show the server
 * message as a toast.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.network.SquareApi;

class InviteBoxCallback implements SquareApi.PrepareCallback {
    final MainLoginPresenter presenter;
    final InviteBoxBean inviteBox;

    InviteBoxCallback(MainLoginPresenter presenter, InviteBoxBean inviteBox) {
        this.presenter = presenter;
        this.inviteBox = inviteBox;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showInviteBox(inviteBox);
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Failures go to showNetworkError without checking whether the view is attached.
        presenter.showNetworkError();
    }
}
