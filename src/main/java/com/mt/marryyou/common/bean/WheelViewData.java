/*
 * Single-method interface: an implementer only has to supply a name string.
 */
package com.mt.marryyou.common.bean;

public interface WheelViewData {
    String getName();
}
