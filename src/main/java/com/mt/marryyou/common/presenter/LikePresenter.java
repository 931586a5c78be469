/*
 * Toggles whether the current user likes another user. It shows loading, works out the direction
 * from the stored liked flag, and sends the request with a LikeCallback that holds the same
 * UserInfo so the reply can update it.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;

public class LikePresenter<V extends UserInfoView> extends ProfilePresenter<V> {
    public void toggleLike(final UserInfo user) {

        ((UserInfoView) getView()).showLoading(true);

        // Only liked == 0 asks for a like; any other value, such as 1, sends an unlike.
        final boolean like = user.getStatus().getLiked() == 0;
        UserLikeApi.getInstance().toggleLike(like, user.getBaseUserInfo().getUid(), new LikeCallback(this, user));
    }
}
