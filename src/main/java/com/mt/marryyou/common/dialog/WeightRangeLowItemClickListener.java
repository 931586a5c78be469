/*
 * Stores the tapped entry of the lower weight list in the fragment's startValue and logs it, for
 * the success callback to report as the range start.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.utils.LogUtils;

class WeightRangeLowItemClickListener implements AdapterView.OnItemClickListener {
    final WeightRangeDialogFragment fragment;

    WeightRangeLowItemClickListener(WeightRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads weights by adapter position, the same list and order the upper-bound listener
        // uses.
        fragment.startValue = fragment.weights.get(position);
        LogUtils.error("WeightRangeDialogFragment","low:"+fragment.startValue);
    }
}
