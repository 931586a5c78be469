/*
 * Stores the tapped entry of the upper-bound age list as the fragment's endValue, which
 * AgeRangeRequestCallback later reports once the request succeeds.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class AgeRangeMaxItemClickListener implements AdapterView.OnItemClickListener {
    final AgeRangeDialogFragment fragment;

    AgeRangeMaxItemClickListener(AgeRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position indexes ageItems directly, so the list's rows must stay in the same
        // order as ageItems.
        fragment.endValue = fragment.ageItems.get(position);
    }
}
