package com.mt.marryyou.module.hunt.event;

/**
 * Posted when the event banner dialog's close animation has ended; carries nothing but its type.
 */
public class HuoDongAnimationEndEvent {
}
