/*
 * Keeps a header view outside the child list, then measures, lays out and draws it alongside the
 * list so that it sits over the rows. For the first visible position, the adapter decides whether
 * the header is hidden, pinned or being pushed. updatePinnedHeader turns that decision into
 * headerVisible and the header's vertical offset.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws a header view pinned over its top, configured by its adapter for the first
 * visible position: state 0 hides it, 1 shows it at the top, 2 lets the next section's first row
 * push it up.
 */
public class PinnedHeaderListView extends ListView {
    private static final int MAX_ALPHA = 255;

    public interface PinnedHeaderAdapter {
        int getHeaderState(int position);

        void configurePinnedHeader(View headerView, int position, int alpha);
    }

    private PinnedHeaderAdapter adapter;
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        // requestLayout has onMeasure and onLayout size and place the new header.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement PinnedHeaderAdapter or the cast throws ClassCastException; a
        // null adapter passes the cast and turns the header off.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child, so it is measured here with the list's own specs to learn
            // its size.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Apart from onLayout, nothing in this class calls updatePinnedHeader, so updates
            // driven by scrolling must call it from outside with the first visible position.
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    public void updatePinnedHeader(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        switch (adapter.getHeaderState(position)) {
            case 0:
                headerVisible = false;
                break;
            case 1:
                adapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                // The header is laid out again only when its top has moved, avoiding a layout on
                // every call.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                View firstView = getChildAt(0);
                // With no child, the header stays in place at full alpha.
                int bottom = firstView == null ? headerHeight : firstView.getBottom();
                int y = 0;
                int alpha = MAX_ALPHA;
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    // Example: with a 40 px header and a first-row bottom of 30, y is -10 and
                    // alpha is 255 × 30 / 40 = 191, so the header slides up and fades as the row
                    // leaves.
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                }
                adapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the children, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
