/*
 * Marker event with no fields; RefreshPresenter responds by showing refreshing on its view.
 */
package com.mt.marryyou.common.event;

public class RefreshEvent {
}
