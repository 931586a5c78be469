/*
 * Submits a password change through FeedbackApi with PasswordCallback and fills in the onError,
 * onSuccess and showLoading hooks of PhotoUploadPresenter with view calls. changePassword calls
 * this class's showLoading first, and that method calls hideEmpty on the view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.mine.api.FeedbackApi;
import com.mt.marryyou.module.mine.view.MineFormView;
import com.mt.marryyou.utils.NetworkUtils;

public class PasswordPresenter extends PhotoUploadPresenter<MineFormView> {

    @Override
    protected void onError() {
        // A message is shown only while a view is attached. No connection gives the no-connection
        // string, and anything else gives the server-error string.
        if(isViewAttached()){
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            else
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }

    @Override
    protected void onSuccess() {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
    }

    @Override
    public void showLoading(){
        // This override has no attachment check, so it must run while a view is attached.
        getView().hideEmpty();
    }


    public void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        showLoading();
        // The three fields go to FeedbackApi in the same order they were received.
        FeedbackApi.getInstance().submitFeedback(oldPwd, newPwd, confirmPwd, new PasswordCallback(this));
    }
}
