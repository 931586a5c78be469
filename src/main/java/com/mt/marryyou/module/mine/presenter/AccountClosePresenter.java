/*
 * Starts an account close request for a user id and reason and leaves all result handling to
 * AccountCloseCallback.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.CloseApi;
import com.mt.marryyou.module.mine.view.MineActionView;

public class AccountClosePresenter extends MvpBasePresenter<MineActionView> {
    public void closeAccount(String userId, String reason) {
        // getView() is not checked here, so this must be called while a view is attached.
        getView().hideLoading();
        CloseApi.getInstance().submitClose(userId, reason, new AccountCloseCallback(this));
    }
}
