/*
 * Uploads an image file and separately saves an image URL to the profile. Each step uses its own
 * callback holding this presenter.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.mine.view.EditTextView;

public class ImagePresenter extends NetworkPresenter<EditTextView> {
    public void saveImageUrl(String paramString) {
        // Uses the common ProfileApi's updateAvatar, and the URL is kept by ImageSaveCallback so
        // it can be shown on success.
        ProfileApi.getInstance().updateAvatar(paramString, new ImageSaveCallback(this, paramString));
    }

    public void uploadImage(String paramString) {
        getView().showDialog();
        // This is the register module's ProfileApi, a different class from the one imported above,
        // and ImageUploadCallback reports its result.
        com.mt.marryyou.module.register.api.ProfileApi.getInstance().uploadAvatar(paramString, new ImageUploadCallback(this));
    }
}
