/*
 * An immutable event carrying one chat position, which the receiver uses to find the message to
 * acknowledge as read.
 */
package com.mt.marryyou.hx.event;

/**
 * Posted when the message at a position of the open chat has been seen (a photo page shown), so
 * the chat can send its read ack.
 */
public class MessageAckEvent {
    private final int position;

    public MessageAckEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
