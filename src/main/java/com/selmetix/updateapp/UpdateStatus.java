/*
 * Check-state codes; ManagerCallback acts only on 1, STATUS_UPDATE.
 */
package com.selmetix.updateapp;

public class UpdateStatus {

    public static final int STATUS_NONE= 0;

    public static final int STATUS_UPDATE = 1;

    public static final int STATUS_FORCE = 2;
}
