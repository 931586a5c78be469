package com.mt.marryyou.hx.event;

/**
 * Posted when the status of the chat's current message changed; the chat then resends and redraws
 * it. Carries no state.
 */
public class MessageStatusEvent {
}
