/*
 * Immutable event wrapping one name string given at construction.
 */
package com.mt.marryyou.module.mine.event;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
