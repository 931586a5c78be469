/*
 * Starts paging in SquareFeedAdapter when the list can no longer scroll down, reading and writing
 * the adapter's loading and skipScroll flags and footer views directly.
 */
package com.mt.marryyou.module.square.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FeedScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The loading flag blocks repeat triggers until something else resets it, and skipScroll
        // suppresses one pass.
        if (!feed.canScrollDown(recyclerView) && !feed.loading && !feed.skipScroll) {
            feed.onScrolledToEnd();
            // Set only after onScrolledToEnd returns, so that hook still sees loading as false.
            feed.loading = true;
            if (feed.footerHolder != null) {
                feed.footerHolder.loadingView.setVisibility(View.VISIBLE);
                feed.footerHolder.loadingText.setText("正在加载...");
            }
            if (feed.loadMoreListener != null)
                feed.loadMoreListener.onLoadMore();
        }
        // Cleared after the check, so skipScroll suppresses only the next onScrolled call.
        if (feed.skipScroll)
            feed.skipScroll = false;
    }

    final SquareFeedAdapter feed;

    FeedScrollListener(SquareFeedAdapter adapter) {
        this.feed = adapter;
    }
}
