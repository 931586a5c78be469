package com.mt.marryyou.module.hunt.event;

/**
 * Posted when the event banner dialog has closed; carries nothing but its type.
 */
public class CloseHuoDongDialogEvent {
}
