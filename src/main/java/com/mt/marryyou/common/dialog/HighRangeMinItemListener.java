/*
 * Records the tapped row of the lower height list as the fragment's startValue.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class HighRangeMinItemListener implements AdapterView.OnItemClickListener {
    final HighRangeDialogFragment fragment;

    HighRangeMinItemListener(HighRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry at position in heightItems must be a String, or the cast throws
        // ClassCastException.
        fragment.startValue = (String) fragment.heightItems.get(position);
    }
}
