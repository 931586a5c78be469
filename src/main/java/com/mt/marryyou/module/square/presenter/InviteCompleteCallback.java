/*
 * Ends the invite-house request started by InvitePresenter.inviteUserWithMessage. Success carries
 * no response, and the view is checked for null rather than for attachment.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;

class InviteCompleteCallback implements SquareApi.InviteCallback {

    final InvitePresenter presenter;

    InviteCompleteCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {

        if (presenter.getView() != null) {
            presenter.getView().onInviteSuccess();
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
