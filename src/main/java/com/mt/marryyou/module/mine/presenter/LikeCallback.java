/*
 * Callback for UserLikeApi.toggleLike. It parses the raw JSON reply, writes the new like state
 * into the UserInfo and notifies PhotoPresenter's view. The UserInfo is the same object that was
 * passed to toggleLike, so anyone holding it sees the change.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class LikeCallback implements UserLikeApi.LikeStatusCallback {
    final PhotoPresenter presenter;
    final UserInfo userInfo;

    LikeCallback(PhotoPresenter photoPresenter, UserInfo userInfo) {
        this.presenter = photoPresenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onLikeSuccess(boolean isLiked, String result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int err = object.getInt("err");
            // Codes 0 and -20004 both store the new state as 1 or 0. They differ only in the view
            // call: 0 calls showBirthday, and -20004 calls showUserInfo with the updated object.
            if (err == 0) {
                userInfo.getStatus().setLiked(isLiked ? 1 : 0);
                presenter.getView().showBirthday();
            } else if (err == -20004) {
                userInfo.getStatus().setLiked(isLiked ? 1 : 0);
                presenter.getView().showUserInfo(userInfo);
            } else {
                // Any other code shows the server's msg. A missing key or bad JSON is caught below
                // and only printed, so the view gets no update.
                String msg = object.getString("msg");
                presenter.getView().showMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLikeError(Exception e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Chooses between the no-network string and the server-error string by checking the
        // connection when the failure arrives.
        if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
