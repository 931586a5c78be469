/*
 * Marker event with no fields; MvpPresenterLite receives it through an empty handler.
 */
package com.mt.marryyou.common.event;

public class UpdateEvent {
}
