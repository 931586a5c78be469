/*
 * Submits the full profile and loads the user's login state by token for a LoginView.
 * SubmitCallback moves the view on to registration or reports errors through onError, and
 * LoginResultCallback shows a successful token login. The onError, onSuccess and showLoading hooks
 * come from PhotoUploadPresenter.
 */
package com.mt.marryyou.module.register.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.view.LoginView;
import com.mt.marryyou.utils.NetworkUtils;

public class InfoPresenter extends PhotoUploadPresenter<LoginView> {

    public void submitInfo(FullProfile userInfo) {
        ProfileApi.getInstance().updateProfile(userInfo, new SubmitCallback(this));
    }

    public void loadUserInfo() {
        LoginApi.getInstance().tokenLogin( new LoginResultCallback(this));
    }

    @Override
    protected void onError() {
        // Offline gives the no-connection toast and online gives a server-error toast; a detached
        // view gets neither.
        if (isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }

    @Override
    protected void onSuccess() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }
}
