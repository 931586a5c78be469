/*
 * Drives identity verification for an IdentityView. submitIdentity uploads the real name, the card
 * number and three image paths with IdentityCallback, and loadLoginInfo fetches the login state by
 * token with LoginInfoCallback. The class extends PhotoUploadPresenter and fills in its onError,
 * onSuccess and showLoading hooks.
 */
package com.mt.marryyou.module.register.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.register.api.IdentityPicApi;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.view.IdentityView;
import com.mt.marryyou.utils.NetworkUtils;

public class IdentityPresenter extends PhotoUploadPresenter<IdentityView> {

    public void submitIdentity(String realName, String cardNo, String holdImg,
                               String frontImg, String backImg) {
        IdentityPicApi.getInstance().uploadIdentityPic(realName, cardNo, holdImg, frontImg, backImg,
                new IdentityCallback(this));
    }

    public void loadLoginInfo() {
        LoginApi.getInstance().tokenLogin( new LoginInfoCallback(this));
    }

    @Override
    protected void onError() {
        // Nothing is shown while no view is attached; offline gives the no-connection message and
        // online gives a server error.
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
      getView().hideLoading();
    }

    @Override
    public void showLoading() {
        // This hook sends the view back instead of showing a loading state.
        getView().navigateBack();
    }

}
