/*
 * Callback for ChatUserApi that routes a chat-user reply to ChatUserPresenter's view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.api.ChatUserApi;
import com.mt.marryyou.common.response.ChatUserResponse;

class ChatUserListener implements ChatUserApi.ChatUserCallback {
    final ChatUserPresenter presenter;
    
    ChatUserListener( ChatUserPresenter chatUserPresenter ) {
        this.presenter = chatUserPresenter;
    }
    
    @Override
    public void onResponse(ChatUserResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Error code 0 shows the user. Any other code shows the server's message as a toast.
        if (response.getErrCode() == 0) {
            presenter.getView().showChatUser(response);
        } else {
            presenter.getView().showToast(response.getErrMsg());
        }
    }
    
    @Override
    public void onError(Exception e) {
        // Hands failures to the presenter's showNetworkError without checking the view here.
        presenter.showNetworkError();
    }

}
