package com.mt.marryyou.module.hunt.model;

/**
 * Tells the private service screen to close; carries nothing but its type.
 */
public class FinishEvent {
}
