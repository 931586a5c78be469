package com.mt.marryyou.module.hunt.event;

/**
 * Tells the hunt list that a load needs a registered user; carries nothing but its type.
 */
public class HuntUserInfoHolder {
}
