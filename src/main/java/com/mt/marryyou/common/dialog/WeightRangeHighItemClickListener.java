/*
 * Stores the tapped entry of the upper weight list in the fragment's endValue and logs it.
 * WeightRangeRequestCallback later sends it with a "kg" suffix.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.utils.LogUtils;

class WeightRangeHighItemClickListener implements AdapterView.OnItemClickListener {
    final WeightRangeDialogFragment fragment;

    WeightRangeHighItemClickListener(WeightRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes weights directly, so the list rows must match the order of weights.
        fragment.endValue = fragment.weights.get(position);
        LogUtils.error("WeightRangeDialogFragment","high:"+fragment.endValue);
    }
}
