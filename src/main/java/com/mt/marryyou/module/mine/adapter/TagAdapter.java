/*
 * Lists tags, each drawn as selected or unselected. The four-argument constructor builds
 * checkedStates, marking a position true when its tag equals any of the given selected tags. The
 * two-argument constructor leaves the map null, which shows plain text only and caps the count at
 * 12. convert reads the map by holder position to pick each tag's look.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagAdapter extends BaseAdapter2<String> {
    /**
     * Keyed by position in the data list; null when the two-argument constructor is used.
     */
    private HashMap<Integer, Boolean> checkedStates;
    ArrayList<String> selectedTags;

    public TagAdapter(Context context, int i) {
        super(context, i);
    }

    public TagAdapter(Context context, int i, List<String> list, ArrayList<String> arrayList) {
        super(context, i, list);
        this.checkedStates = new HashMap();
        this.selectedTags = arrayList;
        int position = 0;
        // For data a, b, c with selection b, the map becomes 0 false, 1 true, 2 false; a null or
        // empty selection marks every tag false.
        while (position < getData().size()) {
            if (arrayList != null && arrayList.size() > 0) {
                boolean unmatched = true;
                // The inner loop stops at the first match, so a tag listed twice in the selection
                // still gives a single true entry.
                for (int j = 0; unmatched && j < arrayList.size(); j++) {
                    if (((String) getData().get(position)).equals(arrayList.get(j))) {
                        getCheckedStates().put(Integer.valueOf(position), Boolean.valueOf(true));
                        unmatched = false;
                    }
                }
                if (unmatched) {
                    getCheckedStates().put(Integer.valueOf(position), Boolean.valueOf(false));
                }
            } else {
                getCheckedStates().put(Integer.valueOf(position), Boolean.valueOf(false));
            }
            position++;
        }
    }

    public HashMap<Integer, Boolean> getCheckedStates() {
        return this.checkedStates;
    }

    @Override
    public int getCount() {
        // Without a state map at most 12 tags show, so 20 tags give 12 and 5 give 5; with a map,
        // the base count applies.
        return this.checkedStates == null ? Math.min(12, this.data.size()) : super.getCount();
    }

    @Override
    protected void convert(ViewHolder viewHolder, String str) {
        viewHolder.setText((int) R.id.tv_tag, str);
        // Without states only the text is set, and the cell keeps whatever background and color
        // the layout or an earlier bind left.
        if (getCheckedStates() == null) {
            return;
        }
        // Every shown position needs an entry, which the constructor provides for the data it was
        // given; a missing key makes the unboxing throw NullPointerException.
        if (((Boolean) getCheckedStates().get(Integer.valueOf(viewHolder.getPosition()))).booleanValue()) {
            // Selected tags get the cc9c33 outline and #cc9c33 text, and others get the dbdbdb
            // outline and #808080 text.
            viewHolder.setBackgroundResource(R.id.tv_tag, R.drawable.while_solid_cc9c33_stroke_bg);
            viewHolder.setTextColor(R.id.tv_tag, Color.parseColor("#cc9c33"));
            return;
        }
        viewHolder.setBackgroundResource(R.id.tv_tag, R.drawable.while_solid_dbdbdb_stroke_bg);
        viewHolder.setTextColor(R.id.tv_tag, Color.parseColor("#808080"));
    }
}
