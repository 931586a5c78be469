package com.mt.marryyou.module.mine.event;

/**
 * Event with no payload; receivers can tell it apart only by its type.
 */
public class EmptyHolderE {
}
