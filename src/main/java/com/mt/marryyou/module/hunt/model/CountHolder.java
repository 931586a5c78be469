/*
 * Carries a single int count set once in the constructor.
 */
package com.mt.marryyou.module.hunt.model;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
