package com.mt.marryyou.module.hunt.event;

/**
 * Posted when the private service payment succeeded and its success screen is left; carries nothing but its type.
 */
public class PrivateServicePaidEvent {
}
