/*
 * Event that pairs an int type code with a chat message object from the EaseMob SDK.
 */
package com.mt.marryyou.common.event;

import com.easemob.chat.EMMessage;

public class MessageEvent {
    /**
     * TYPE_MESSAGE is the only type code declared here.
     */
    public static final int TYPE_MESSAGE = 0;

    private int type;
    private EMMessage message;

    public MessageEvent(int type, EMMessage message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public EMMessage getMessage() {
        return message;
    }
}
