/*
 * Turns a tap on a SuffixAdapter row into a ChatEvent on the default EventBus, carrying the
 * fragment's editType, the fixed position and the row's text, then dismisses the
 * SingleSeleteDialogFragment.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.common.event.ChatEvent;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;

import de.greenrobot.event.EventBus;

class SingleSelectItemClickListener implements AdapterView.OnItemClickListener {
    final SuffixAdapter adapter;

    final SingleSeleteDialogFragment fragment;
    /**
     * Set at construction and sent as the event position; the tapped row only selects which text
     * goes into the event.
     */
    final int position;

    SingleSelectItemClickListener(SingleSeleteDialogFragment fragment, SuffixAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int tappedRow, long id) {
        String s = (String) adapter.getItem(tappedRow);
        ChatEvent chatEvent = new ChatEvent(fragment.editType, position, s);
        EventBus.getDefault().post(chatEvent);
        fragment.dismiss();
    }
}
