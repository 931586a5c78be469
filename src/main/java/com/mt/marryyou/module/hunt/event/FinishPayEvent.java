package com.mt.marryyou.module.hunt.event;

/**
 * Tells the private service pay screen to close; carries nothing but its type.
 */
public class FinishPayEvent {
}
