/*
 * A UserInfoPresenter bound to EditableView that maps its hooks to view calls. onError toasts a
 * message, onSuccess calls showLoading, and showLoading calls hideLoading.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.UserInfoPresenter;
import com.mt.marryyou.module.mine.view.EditableView;
import com.mt.marryyou.utils.NetworkUtils;

public class SettingsPresenter extends UserInfoPresenter<EditableView> {
    @Override
    protected void onError() {
        // There is no attachment check here, so a view must be attached when this runs.
        if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        else
            getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
    }

    @Override
    protected void onSuccess() {
        getView().showLoading();
    }

    @Override
    public void showLoading() {
        getView().hideLoading();
    }
}
