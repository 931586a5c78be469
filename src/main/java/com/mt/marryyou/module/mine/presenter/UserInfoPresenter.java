/*
 * Saves a BaseUserInfo through the common ProfileApi after calling showLoading, and
 * UserInfoSaveCallback reports the result.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.mine.view.ProgressView;

public class UserInfoPresenter extends NetworkPresenter<ProgressView> {
    public void saveUserInfo(BaseUserInfo paramBaseUserInfo) {
        // getView() is not checked, so this must be called while a view is attached.
        getView().showLoading();
        ProfileApi.getInstance().updateInfo(paramBaseUserInfo, new UserInfoSaveCallback(this));
    }
}
