/*
 * A marker with no fields or methods, so its type alone carries meaning.
 */
package com.mt.marryyou.module.main.event;

public class EmptyHolder {
}
