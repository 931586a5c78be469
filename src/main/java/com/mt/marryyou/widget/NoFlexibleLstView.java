/*
 * A ListView that measures its height to fit all of its items instead of a bounded viewport.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 按全部内容高度测量的listView
 */
public class NoFlexibleLstView extends ListView {
    public NoFlexibleLstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoFlexibleLstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFlexibleLstView(Context context) {
        super(context);
    }

    /**
     * The height spec becomes AT_MOST with a very large size, so ListView reports its full content
     * height. The shift by 2 keeps the size out of the two mode bits of the spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
