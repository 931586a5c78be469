/*
 * Handles the reply to booking an appointment with one square user, and acts only while the
 * presenter's view is attached. With error code 0 it sets the user's appointment status to 1 and
 * shows the user again. Any other code shows the server message. A transport failure goes to the
 * presenter's network error display.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.square.network.SquareApi;

class AppointmentCallback implements SquareApi.PrepareCallback {
    final SquarePresenter presenter;
    final UserInfo user;

    AppointmentCallback(SquarePresenter presenter, UserInfo user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                user.getStatus().setAppointmentStatus(1);
                presenter.getView().showSquareUser(user);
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
