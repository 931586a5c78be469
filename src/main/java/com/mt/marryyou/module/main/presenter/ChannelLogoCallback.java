/*
 * Passes the channel-logo reply to the ChannelLogoPresenter's view while it is attached. err 0
 * shows the logo response; other codes and request failures become a toast.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.main.api.ChannelLogoApi;
import com.mt.marryyou.module.main.response.ChannelLogoResponse;

class ChannelLogoCallback implements ChannelLogoApi.ChannelLogoListener {
    final ChannelLogoPresenter presenter;

    ChannelLogoCallback(ChannelLogoPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onLogoLoaded(ChannelLogoResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                presenter.getView().showChannelLogo(response);
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onLogoFailed(Exception e) {
        if (presenter.isViewAttached()) {
            // The toast text is the exception's message, which can be null for exceptions built
            // without one.
            presenter.getView().showToast(e.getMessage());
        }
    }
}
