/*
 * Keeps the row count one larger than the array, so the footer row always exists, even with no
 * items; the position equal to items.size() is the footer. The scroll listener, span lookup and
 * footer click listener are handed this adapter and share its package fields loading, skipScroll,
 * footerHolder and loadMoreListener.
 */
package com.mt.marryyou.module.square.adapter;

import android.content.Context;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A feed over a CircularArray: the items (view type 0), made and bound by the subclass through
 * a(ViewGroup) and c(ViewHolder, int), then one footer row that shows the loading state and asks
 * for more when the list reaches its end (FeedScrollListener) or the footer is clicked
 * (LoadMoreClickListener). In a grid the footer fills a whole row (GridSpanSizeLookup).
 */
public abstract class SquareFeedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items use view type 0; any other value builds the footer.
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * This class never changes the array; whoever adds items must also notify the adapter.
     */
    final CircularArray<T> items;
    boolean loading;
    boolean skipScroll;
    /**
     * Points to the most recently created footer holder; a new one replaces it each time the
     * footer view is created again.
     */
    FooterHolder footerHolder;
    OnLoadMoreListener loadMoreListener;

    public SquareFeedAdapter(RecyclerView recyclerView, CircularArray<T> items) {
        this.items = items;
        // The scroll listener is added in the constructor, so the adapter has to be built for the
        // RecyclerView it will serve.
        recyclerView.addOnScrollListener(new FeedScrollListener(this));
        // The span lookup is set only if a grid layout manager is already attached when the
        // adapter is built; one attached later gets no footer span.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        }
    }

    /** Makes the holder of one item. */
    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    /** Binds the item at position to its holder. */
    public abstract void c(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // 10 items give 11 rows: positions 0 to 9 are items and 10 is the footer. An empty array
        // gives only the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 asks the subclass for the holder; any other type builds the footer and records it
        // in footerHolder.
        if (viewType == 0) {
            return a(parent);
        }
        footerHolder = new FooterHolder(parent.getContext());
        footerHolder.itemView.setOnClickListener(new LoadMoreClickListener(this));
        return footerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is not bound here; its state is changed through footerHolder instead.
        if (getItemViewType(position) == 0) {
            c(holder, position);
        }
    }

    boolean canScrollDown(RecyclerView recyclerView) {
        // Direction 1 is downward, so this returns false once the list cannot scroll further down,
        // that is at its end.
        return recyclerView.canScrollVertically(1);
    }

    /** Called when the list has been scrolled to its end, before more is asked for. */
    protected void onScrolledToEnd() {
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final View loadingView;
        final TextView loadingText;

        FooterHolder(Context context) {
            // The root is built in code rather than inflated. It is a full-width, wrap-height row
            // centering a hidden progress bar followed by the load-more label.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER);
            loadingView = new ProgressBar(context);
            loadingView.setVisibility(View.GONE);
            loadingText = new TextView(context);
            loadingText.setText("加载更多");
            root.addView(loadingView);
            root.addView(loadingText);
        }
    }
}
