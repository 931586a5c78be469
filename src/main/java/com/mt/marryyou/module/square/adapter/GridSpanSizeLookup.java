package com.mt.marryyou.module.square.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * For example, with span count 3, type-0 items sit three per row, and any other view type fills a
 * row alone.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SquareFeedAdapter feed;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(SquareFeedAdapter adapter, GridLayoutManager layoutManager) {
        this.feed = adapter;
        this.layoutManager = layoutManager;
    }

    // items of view type 0 take one cell, all others span the whole row
    @Override
    public int getSpanSize(int position) {
        return feed.getItemViewType(position) != 0 ? this.layoutManager.getSpanCount() : 1;
    }

}
