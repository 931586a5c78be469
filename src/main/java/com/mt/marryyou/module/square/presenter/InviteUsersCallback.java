/*
 * Shows the invitation list loaded by InvitePresenter.inviteUser. Code 0 passes the InviteResponse
 * to showInviteUsers, and other codes toast the server's message. Transport failures go to the
 * network-error display, and nothing is shown once the view detaches.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.InviteResponse;

class InviteUsersCallback implements SquareApi.InvitationListCallback {
    final InvitePresenter presenter;

    InviteUsersCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(InviteResponse response) {
        if (presenter.isViewAttached()) {

            if (response.getErrCode() == 0) {

                presenter.getView().showInviteUsers(response);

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
