/*
 * Starts a chat-user fetch for a conversation id and user id. The view's loading state is shown
 * first, then ChatUserApi is called with a ChatUserListener that holds this presenter as its
 * callback.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.api.ChatUserApi;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.mine.view.ChatUserView;

public class ChatUserPresenter extends ProfilePresenter<ChatUserView> {

    public void loadChatUser(String channelConvId, String channelUserId) {
        getView().showLoading7();
        ChatUserApi.getInstance().fetchChatUsers(channelConvId, channelUserId, new ChatUserListener(this));
    }

}
