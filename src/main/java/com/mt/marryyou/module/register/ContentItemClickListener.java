/*
 * Turns a tap on a row of the picker list into an IndexedLabel event. The event pairs the tapped
 * text with the item type this listener was built with, and it is posted on the default EventBus
 * for subscribers elsewhere.
 */
package com.mt.marryyou.module.register;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;
import com.mt.marryyou.module.register.model.IndexedLabel;

class ContentItemClickListener implements AdapterView.OnItemClickListener {
    final ContentSeleteFragment fragment;
    final SuffixAdapter adapter;
    final int itemType;
    ContentItemClickListener(ContentSeleteFragment fragment, SuffixAdapter adapter, int itemType) {
        this.fragment=fragment;
        this.adapter=adapter;
        this.itemType=itemType;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast relies on the adapter holding strings, as ContentSeleteFragment builds it from
        // a string array.
        String content=(String) adapter.getItem(position);
        IndexedLabel indexedLabel=new IndexedLabel(itemType, content);
        EventBus.getDefault().post(indexedLabel);
    }
}
