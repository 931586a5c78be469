/*
 * A ScrollView that never scrolls by itself to bring a focused or requested child rectangle into
 * view.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 不会自动滚动到获得焦点的子View的ScrollView
 */
public class NoAutoScrollView extends ScrollView {

    public NoAutoScrollView(Context context) {
        super(context);
    }

    public NoAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning 0 leaves the scroll position unchanged in these cases, while scrolling by the user
     * still works.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

}
