package com.mt.marryyou.module.msg.event;

/**
 * Posted when a greeting of the list is picked; SetupHelloActivity then deselects the custom
 * greeting. Declares no fields or methods, so instances carry no state.
 */
public class HelloSelectedEvent {

}
