/*
 * Offers two invitation flows for InviteUserView: loading the invitation list for a video id, and
 * inviting one user by uid.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.presenter.MvpPresenterLite;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.InviteUserView;

public class InvitePresenter extends MvpPresenterLite<InviteUserView> {


    public void inviteUser(String videoId) {

        // getView is used unchecked, so a view must be attached; loading is shown before each
        // request.
        getView().showLoading();
        SquareApi.getInstance().loadInvitationList(videoId, new InviteUsersCallback(this));
    }

    public void inviteUserWithMessage(String videoId, String uid) {

        getView().showLoading();
        SquareApi.getInstance().inviteHouse(videoId, uid, new InviteCompleteCallback(this));
    }
}
