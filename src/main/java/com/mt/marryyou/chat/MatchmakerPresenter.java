/*
 * Presenter for the chat view. It forwards four event types to the attached HxMessageView through
 * onEventMainThread handlers. It also issues two requests: a user status query whose server errors
 * appear as toasts, and a matchmaker message post that records a first-tip preference.
 */
package com.mt.marryyou.chat;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.hx.api.ChatApi;
import com.mt.marryyou.hx.event.MessageAckEvent;
import com.mt.marryyou.hx.event.MessageStatusEvent;
import com.mt.marryyou.hx.event.MessagesRefreshEvent;
import com.mt.marryyou.common.event.ChatEvent;

public class MatchmakerPresenter extends ProfilePresenter<HxMessageView> {

    public void queryUserStatus(final String name){
        ChatApi.getInstance().queryUserStatus(name, new QueryResponseCallback(this));
    }

    /**
     * Each handler drops its event when no view is attached, so events that arrive while detached
     * are lost.
     */
    public void onEventMainThread(MessagesRefreshEvent event) {
        if (isViewAttached()) {
            getView().showNewMessage(event);
        }
    }

    public void onEventMainThread(ChatEvent event) {
        if (isViewAttached()) {
            getView().showNotification(event);
        }
    }

    public void onEventMainThread(MessageStatusEvent event) {
        if (isViewAttached()) {
            getView().showVideoInvite(event);
        }
    }

    public void onEventMainThread(MessageAckEvent event) {
        if (isViewAttached()) {
            getView().showChatRoomEvent(event);
        }
    }

    public void loadMatchmakerMessages(){
        // This needs a logged-in user, because the token comes from getLoginUser(). The version
        // parameter is sent alongside it.
        com.zhy.http.okhttp.OkHttpUtils.post().url(AppConfig.buildApiUrl("/user/matchmaker_message")).addParams("token",MYApplication.getInstance().getLoginUser().getToken()).addParams("version",AppConfig.getVersion()).build().execute(new MatchmakerLoadCallback(this));
    }

}
