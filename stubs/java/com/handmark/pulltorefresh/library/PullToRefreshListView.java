// Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library, not
// served): pull to refresh around an android.widget.ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // like the library's, the list's first row is the (unselectable) header loading view
        ListView list = new ListView(context, attrs);
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return list;
    }
}
