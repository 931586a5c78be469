/*
 * Receives the prepared-list result for VideoCallPresenter and shows the appointment users on its
 * view. This happens only while a view is attached and the response code is 0; otherwise the view
 * is left unchanged.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.AppointmentUserResponse;

class AppointmentPresenterCallback implements SquareApi.PreparedListCallback {


    final VideoCallPresenter presenter;

    AppointmentPresenterCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppointmentUserResponse response) {
        // A response that arrives after the view has detached is discarded.
        if (presenter.isViewAttached()) {
            if (response.getErrCode()==0)
            {
                presenter.getView().showAppointmentUsers(response);

            }
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
