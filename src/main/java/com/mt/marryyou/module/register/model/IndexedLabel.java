/*
 * An immutable pair of an int index and a String label, both set in the constructor and only read
 * afterwards.
 */
package com.mt.marryyou.module.register.model;

public class IndexedLabel {

    private int index;

    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
