/*
 * Pairs a String label with a boolean enabled flag; both are set once in the constructor and are
 * exposed only through getters.
 */
package com.mt.marryyou.module.hunt.model;

public class LabelledFlag {
    private String label;
    private boolean enabled;

    public LabelledFlag(String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }
}
