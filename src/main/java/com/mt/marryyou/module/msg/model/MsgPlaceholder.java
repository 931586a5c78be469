package com.mt.marryyou.module.msg.model;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class MsgPlaceholder {

}
