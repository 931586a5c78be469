/*
 * A mutable holder for a single int count, which stays 0 until setCount is called.
 */
package com.mt.marryyou.module.msg.model;

public class UnreadCounter {

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
