/*
 * Applies the reply to a like or unlike request. It reads the "err" code: 0 and -20004 record the
 * new liked state on the UserInfo and refresh the view, and any other code shows the server's
 * "msg" text. The attachment check comes before parsing, so a reply after detach does not update
 * the UserInfo either.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.LogUtils;

import org.json.JSONObject;

class LikeCallback implements UserLikeApi.LikeStatusCallback {
    final LikePresenter presenter;
    final UserInfo info;

    LikeCallback(LikePresenter presenter, UserInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onLikeSuccess(boolean like, String content) {
        try {
            if (presenter.isViewAttached()) {
                JSONObject object = new JSONObject(content);
                int code = object.getInt("err");
                LogUtils.error("LikeApi","code"+code);
                // For example, like = true with err 0 stores liked = 1 and calls
                // updateUserInfo(info, true).
                if (code == 0) {
                    // 收藏或取消收藏成功
                    info.getStatus().setLiked(like ? 1 : 0);
                    ((UserInfoView) presenter.getView()).updateUserInfo(info, like);
                } else if (code == -20004) {
                    // Same state change as code 0, and it also redraws the whole profile through
                    // showUserInfo.
                    info.getStatus().setLiked(like ? 1 : 0);
                    ((UserInfoView) presenter.getView()).updateUserInfo(info, like);
                    ((UserInfoView) presenter.getView()).showUserInfo(info);
                } else {
                    // Read only on this path; a missing "msg" throws and is only printed.
                    String msg = object.getString("msg");
                    ((UserInfoView) presenter.getView()).showUserMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLikeError(Exception error) {
        presenter.showNetworkError();
    }
}
