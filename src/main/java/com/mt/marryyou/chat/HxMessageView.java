/*
 * View contract driven by MatchmakerPresenter: each show method receives one event type, and
 * showToast2 displays an error message from a status query.
 */
package com.mt.marryyou.chat;

import com.mt.marryyou.common.event.ChatEvent;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.hx.event.MessageAckEvent;
import com.mt.marryyou.hx.event.MessageStatusEvent;
import com.mt.marryyou.hx.event.MessagesRefreshEvent;

public interface HxMessageView extends PaymentView {

    void showNewMessage(MessagesRefreshEvent event);

    void showNotification(ChatEvent event);

    void showVideoInvite(MessageStatusEvent event);

    void showChatRoomEvent(MessageAckEvent event);

    void showToast2(String msg);

}
