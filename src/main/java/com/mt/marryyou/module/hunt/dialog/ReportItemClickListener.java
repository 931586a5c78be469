/*
 * Handles a tap on a report reason. It takes the text at the tapped position from the fragment's
 * reportItems, closes the dialog, and then calls the fragment's listener if one is set.
 */
package com.mt.marryyou.module.hunt.dialog;

import android.view.View;
import android.widget.AdapterView;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialogFragment fragment;

    ReportItemClickListener(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read before dismiss, while the fragment's list is still fully set up.
        String item = fragment.reportItems.get(position);
        fragment.dismiss();
        if (fragment.listener != null) {
            fragment.listener.onReportSelected(item);
        }
    }
}
