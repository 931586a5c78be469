/*
 * A GridView that measures its height to fit all of its rows instead of a bounded viewport.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 按全部内容高度测量的GridView
 */
public class NoFlexibleGridView extends GridView {
    public NoFlexibleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoFlexibleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFlexibleGridView(Context context) {
        super(context);
    }

    /**
     * The height spec becomes AT_MOST with a very large size, so GridView reports its full content
     * height. The value is shifted right by 2 because the top two bits of a measure spec hold the
     * mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
