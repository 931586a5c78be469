/*
 * Starts loading the next page when the feed footer is tapped: it marks the adapter as loading,
 * switches the footer to its loading state and then calls onLoadMore.
 */
package com.mt.marryyou.module.square.adapter;

import android.view.View;

class LoadMoreClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // If no load-more listener is registered, the tap is ignored and nothing changes.
        if (feed.loadMoreListener != null) {
            feed.loading = true;
            feed.footerHolder.loadingView.setVisibility(View.VISIBLE);
            feed.footerHolder.loadingText.setText("正在加载...");
            feed.loadMoreListener.onLoadMore();
        }
    }

    LoadMoreClickListener(SquareFeedAdapter adapter) {
        this.feed = adapter;
    }

    final SquareFeedAdapter feed;
}
