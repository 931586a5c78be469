/*
 * Saves box edits through SquareApi.editHouse and runs removeBox through SquareApi.extendFees,
 * showing the saving state first.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.VideoHouseEditView;

public class EditBoxPresenter extends NetworkPresenter<VideoHouseEditView> {


    public void editBox(String id, String title, String content) {

        getView().showSaving();
        SquareApi.getInstance().editHouse(id, title, content, new EditBoxCallback(this));
    }

    public void removeBox(String id) {

        getView().showSaving();
        // The extendFees result goes to SaveBoxCallback, not EditBoxCallback, so success ends in
        // showEditResult rather than showEditSuccess.
        SquareApi.getInstance().extendFees(id, new SaveBoxCallback(this));

    }

}
