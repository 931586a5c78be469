/*
 * Creates a box from a title and content through SquareApi.addHouse. It also forwards
 * PickerResultEvent results to the CreateBoxView while one is attached.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.CreateBoxView;

public class CreateBoxPresenter extends ProfilePresenter<CreateBoxView> {

    public void onEventMainThread(PickerResultEvent pickerEvent) {

        if (isViewAttached())
            getView().showResult(pickerEvent);
    }

    public void createBox(String title, String content) {
        // Paying is disabled before the request is sent, so it stays off while the request is in
        // flight.
        getView().setPayEnabled(false);

        SquareApi.getInstance().addHouse(title, content, new CreateBoxResultCallback(this));
    }
}
