/*
 * Records the tapped row of the upper height list as the fragment's endValue.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class HighRangeMaxItemListener implements AdapterView.OnItemClickListener {
    final HighRangeDialogFragment fragment;

    HighRangeMaxItemListener(HighRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry at position in heightItems must be a String, or the cast throws
        // ClassCastException.
        fragment.endValue = (String) fragment.heightItems.get(position);
    }
}
