/*
 * Toggles one tag in a page's adapter while keeping the dialog-wide selectedCount within 12. The
 * count is changed first. If checking would make it 13, the count goes back to 12, a toast shows
 * and the tag stays unchecked; otherwise the state flips and the grid redraws. Example: with 12
 * checked, tapping an unchecked tag goes to 13, back to 12, and shows a toast.
 */
package com.mt.marryyou.module.mine.view;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.module.mine.adapter.TagAdapter;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.HashMap;

class TagItemClickListener implements AdapterView.OnItemClickListener {
    final TagDiaogFragment fragment;
    private final TagAdapter adapter;

    TagItemClickListener(TagDiaogFragment fragment, TagAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<Integer, Boolean> checkedStates = adapter.getCheckedStates();
        boolean selected = checkedStates.get(position);
        if(selected == false){
            fragment.selectedCount++;
        }else{
            fragment.selectedCount--;
        }
        LogUtils.error("selectedTagsCount", "" + fragment.selectedCount);
        if (fragment.selectedCount >= 13) {
            fragment.selectedCount = 12;
            ToastUtils.showToast(fragment.getActivity(),"最多12个标签!");
        }else{
            checkedStates.put(position,!selected);
            adapter.notifyDataSetChanged();
        }
    }
}
