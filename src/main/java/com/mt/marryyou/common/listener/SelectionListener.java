/*
 * Callback for a picker: an index or a value was selected, or the pick was cancelled.
 */
package com.mt.marryyou.common.listener;

public interface SelectionListener {

    void onIndexSelected(int index);

    void onValueSelected(String value);

    void onCancel();
}
