/*
 * Sends a BaseUserInfo update through ProfileApi after showing loading. Subclasses supply the
 * loading display and the success and error handling, which UserInfoCallback calls only while the
 * view is attached.
 */
package com.mt.marryyou.common.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.bean.BaseUserInfo;

public abstract class UserInfoPresenter <V extends MvpView> extends MvpBasePresenter<V> {
    public abstract void showLoading();

    public void updateUserInfo(BaseUserInfo userInfo) {
        showLoading();
        ProfileApi.getInstance().updateInfo(userInfo, new UserInfoCallback(this));
    }

    protected abstract void onSuccess();

    protected abstract void onError();
}
