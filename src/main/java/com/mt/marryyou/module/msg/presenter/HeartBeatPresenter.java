/*
 * Loads the two like lists page by page through HeartBeatApi and sends an unlikeUser request
 * through UserLikeApi. lastTimestamp is shared with HeartBeatPresenterCallback, which sets it
 * after each non-refresh page.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.api.HeartBeatApi;
import com.mt.marryyou.module.msg.view.UserListView;

public class HeartBeatPresenter extends ProfilePresenter<UserListView> {

    /**
     * Cleared on refresh and set by HeartBeatPresenterCallback, it is sent as max_time with the
     * next fetch.
     */
    String lastTimestamp = "";

    public void loadHeartBeat(boolean isRefresh, int type, int page, int count, boolean isFirstPage) {
        if (!isRefresh) {
            getView().onLoadFinished();
        } else {
            lastTimestamp = "";
        }
        HeartBeatApi.getInstance().fetchList(type, page, count, lastTimestamp, new HeartBeatPresenterCallback(this, isRefresh, isFirstPage));
    }

    public void likeUser(final UserInfo userInfo) {
        getView().onLoadFinished();
        UserLikeApi.getInstance().unlikeUser(userInfo.getBaseUserInfo().getUid(), new LikeCallback(this, userInfo));
    }
}
