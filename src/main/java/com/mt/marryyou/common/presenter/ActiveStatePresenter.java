/*
 * Starts a like-count fetch for a user id; ActiveStateCallback turns the reply into an ActiveState
 * on the view.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.LikeMeCountApi;
import com.mt.marryyou.common.mvp.ActiveStateView;

public class ActiveStatePresenter<V extends ActiveStateView> extends NetworkPresenter<V> {
    // 显示活跃度
    public void loadActiveState(String uid) {
        LikeMeCountApi.getInstance().fetchLikeMeCount(uid, new ActiveStateCallback(this));
    }
}
