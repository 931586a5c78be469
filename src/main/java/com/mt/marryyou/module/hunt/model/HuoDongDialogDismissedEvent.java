/*
 * Declares an empty class; its instances carry no data.
 */
package com.mt.marryyou.module.hunt.model;

public class HuoDongDialogDismissedEvent {
}
