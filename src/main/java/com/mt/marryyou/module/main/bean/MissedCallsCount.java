/*
 * Count read by MainMsgFragment.showMissedCalls and shown in the message header; it stays 0 when
 * the key is absent.
 */
package com.mt.marryyou.module.main.bean;

/**
 * The "items" of the missed-video-calls count answer: how many video calls were missed.
 */
public class MissedCallsCount {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
