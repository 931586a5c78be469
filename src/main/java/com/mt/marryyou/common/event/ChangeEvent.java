package com.mt.marryyou.common.event;

/**
 * 更改事件
 */
public class ChangeEvent {
}
