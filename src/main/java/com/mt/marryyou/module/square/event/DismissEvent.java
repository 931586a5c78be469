/*
 * An empty marker event; BoxPresenter forwards each one to showBoxStatus.
 */
package com.mt.marryyou.module.square.event;

public class DismissEvent {
}
