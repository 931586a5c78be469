/*
 * Event holding a label fixed at construction and a count that starts at 0 and can be changed
 * later through setCount.
 */
package com.mt.marryyou.module.mine.event;

public class LabeledValue {
    private String label;
    private int count;

    public LabeledValue(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
