/*
 * Handles two profile edits. One sets a value through PhotoApi.setCover. The other uploads an
 * avatar file through the register module's ProfileApi. Each edit has its own callback holding
 * this presenter.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.PhotoApi;
import com.mt.marryyou.module.mine.view.MineInfoView;
import com.mt.marryyou.module.register.api.ProfileApi;

public class AvatarPresenter extends MvpBasePresenter<MineInfoView> {
    public void updateField(String paramString1, String paramString2) {
        // setCover receives the second argument first. The first argument is also kept by
        // FieldUpdateCallback, which shows it with showHeadImage on success.
        PhotoApi.getInstance().setCover(paramString2, paramString1, new FieldUpdateCallback(this, paramString1));
    }

    public void uploadAvatar(String paramString) {
        // showEditSuccess runs before the upload starts, and AvatarUploadCallback reports the
        // outcome.
        getView().showEditSuccess();
        ProfileApi.getInstance().uploadAvatar(paramString, new AvatarUploadCallback(this));
    }
}
