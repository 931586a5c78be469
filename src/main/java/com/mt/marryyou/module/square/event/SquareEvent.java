/*
 * An empty event type with no fields; only its type carries meaning.
 */
package com.mt.marryyou.module.square.event;

public class SquareEvent {
}
