/*
 * Stretches a line view to the measured width of a price text view, so the line spans exactly as
 * wide as the text. PackageAdapter posts it to the text view after setting the text.
 */
package com.mt.marryyou.common.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 使线条宽度与原价文字的测量宽度一致
 */
class MatchWidthRunnable implements Runnable {

    final TextView marketPriceView;
    final View lineView;
    final PackageAdapter adapter;

    MatchWidthRunnable(PackageAdapter adapter, TextView marketPriceView, View lineView) {
        this.adapter = adapter;
        this.marketPriceView = marketPriceView;
        this.lineView = lineView;
    }

    @Override
    public void run() {
        // Read when the runnable runs, not when it is created, because the measured width only
        // reflects the new text after a measure pass.
        int width = marketPriceView.getMeasuredWidth();
        // This cast holds only while lineView sits inside a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lineView.getLayoutParams();
        layoutParams.width = width;
        lineView.setLayoutParams(layoutParams);
    }
}
