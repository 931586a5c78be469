/*
 * Handles the reply to cancelling an appointment with one square user. With the view attached and
 * error code 0, it resets the appointment status to 0 and calls updateSquareUser, where the
 * booking path calls showSquareUser. A nonzero code shows the server message, and a transport
 * failure shows the presenter's network error.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.square.network.SquareApi;

class CancelAppointmentCallback implements SquareApi.DeletePrepareCallback {
    final SquarePresenter presenter;
    final UserInfo user;

    CancelAppointmentCallback(SquarePresenter presenter, UserInfo user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                user.getStatus().setAppointmentStatus(0);
                presenter.getView().updateSquareUser(user);
            } else {
                presenter.getView().showError(response.getErrMsg());
            }
        }
    }
    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
