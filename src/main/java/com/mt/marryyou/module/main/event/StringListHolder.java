/*
 * Wraps a list of strings so it travels as one event object. The list is stored as given, not
 * copied.
 */
package com.mt.marryyou.module.main.event;

import java.util.ArrayList;

public class StringListHolder {
    private ArrayList<String> strings;

    public StringListHolder(ArrayList<String> strings) {
        this.strings = strings;
    }

    public ArrayList<String> getStrings() {
        return strings;
    }
}
