/*
 * Records the start age when the user taps a list item, reading it from fragment.ages at the
 * tapped position.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;
import android.widget.AdapterView;

class AgeRangeFirstItemListener implements AdapterView.OnItemClickListener {
    final AgeRangeFragment fragment;

    AgeRangeFirstItemListener(AgeRangeFragment target) {
        fragment = target;
      }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into ages, so the list shown must match ages item
        // for item.
        fragment.startAge = fragment.ages.get(position);
    }
}
