/*
 * Scrolls the country list to the first row of the section touched on the letter bar, using the
 * activity's section indexer and list view.
 */
package com.mt.marryyou.module.register;

import android.util.Log;

import com.mt.marryyou.widget.BladeView;

class BladeSectionListener implements BladeView.SectionChangeListener {
    final CountryCodesActivity activity;
    BladeSectionListener(CountryCodesActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSectionSelected(String s) {
        if(s!=null){
            // "#" maps to 0, "A" to 1 and "Z" to 26, matching the order of sectionTitles in
            // CountryCodesActivity.
            int sectionIndex="#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(s);
            int position=activity.sectionIndexer.getPositionForSection(sectionIndex);
            Log.i("CountryCodesActivity", "s:" + s + ",section:" + sectionIndex + ",position:" + position);
            // The list is left unmoved when the indexer returns -1.
            if(position!=-1){
                activity.lvCodes.setSelection(position);
            }
        }
    }
}
