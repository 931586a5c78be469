/*
 * Handles the result of the unlikeUser call made by HeartBeatPresenter.likeUser. Success opens the
 * stored user's detail, and failure reports an error through onRequestFailed.
 */
package com.mt.marryyou.module.msg.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.NetworkUtils;

class LikeCallback implements UserLikeApi.UnlikeCallback {
    final HeartBeatPresenter presenter;
    final UserInfo userInfo;


    LikeCallback(HeartBeatPresenter presenter, UserInfo userInfo) {
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onUnlikeSuccess() {
        if (presenter.isViewAttached()) {
            // userInfo is the one captured when likeUser ran, so the detail shown matches the user
            // passed there.
            presenter.getView().showUserDetail(userInfo);
        }
    }

    @Override
    public void onUnlikeError(Exception e) {
        if (presenter.isViewAttached()) {
            // Both page flags are passed as false, and the connectivity check picks the no-network
            // or server-error string.
            if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                presenter.getView().onRequestFailed(false, MYApplication.getInstance().getString(R.string.no_net_connect), false);
            } else {
                presenter.getView().onRequestFailed(false, MYApplication.getInstance().getString(R.string.server_error), false);
            }
        }
    }
}
