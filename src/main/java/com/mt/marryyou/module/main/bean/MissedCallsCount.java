package com.mt.marryyou.module.main.bean;

/**
 * The "items" of the missed-video-calls count answer. No caller reads a field of it yet.
 */
public class MissedCallsCount {
}
