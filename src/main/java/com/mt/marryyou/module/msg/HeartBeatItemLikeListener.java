/*
 * Like-button hook for the adapter: each onLike hands the chosen user to likeUser on the
 * fragment's presenter, cast to HeartBeatPresenter, which BaseHeartBeatFragment.newPresenter
 * creates.
 */
package com.mt.marryyou.module.msg;

import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.adapter.HeartBeatAdapter;
import com.mt.marryyou.module.msg.presenter.HeartBeatPresenter;

class HeartBeatItemLikeListener implements HeartBeatAdapter.OnLikeListener {
    final BaseHeartBeatFragment fragment;

    HeartBeatItemLikeListener(BaseHeartBeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLike(UserInfo toUser) {
        ((HeartBeatPresenter) fragment.getPresenter()).likeUser(toUser);
    }
}
