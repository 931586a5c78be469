/*
 * An immutable event carrying one message; MessageAdapter posts it on the default EventBus when a
 * picture row is tapped.
 */
package com.mt.marryyou.hx.event;

import com.easemob.chat.EMMessage;

/**
 * Posted with an (image) message whose view is to be refreshed; the chat then opens it large.
 */
public class MessagesRefreshEvent {
    private final EMMessage message;

    public MessagesRefreshEvent(EMMessage message) {
        this.message = message;
    }

    public EMMessage getMessage() {
        return message;
    }
}
