package com.mt.marryyou.module.hunt.model;

/**
 * A change of the hunt list's state for its view to show; carries nothing but its type.
 */
public class HuntStateEvent {
}
