// Stand-in for hongyang's HeaderAndFooterWrapper (com.zhy:base-rvadapter, not served): wraps a
// RecyclerView adapter and shows the given footer views after its items, each across the full
// width of a staggered grid.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * Only footers are supported, with no header views as in the library's wrapper. A footer spans
     * the full width only under a StaggeredGridLayoutManager, because no span lookup is set for a
     * GridLayoutManager as the library does.
     */
    public void addFootView(View view) {
        footViews.add(view);
    }

    private boolean isFooterPosition(int position) {
        return position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return BASE_ITEM_TYPE_FOOTER + position - innerAdapter.getItemCount();
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int footer = viewType - BASE_ITEM_TYPE_FOOTER;
        if (footer >= 0 && footer < footViews.size()) {
            return new RecyclerView.ViewHolder(footViews.get(footer)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) return;
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footViews.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }
}
