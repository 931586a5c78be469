/*
 * Lays out up to visibleCount adapter items as a stack of cards at the same origin. On each layout
 * pass, all views are detached and re-added from the deepest index down to 0, so item 0 is added
 * last and drawn on top. releaseSwipe records a drag offset and requests a layout in which the
 * front card keeps that horizontal offset. resetDrag clears it so the next pass resets every card.
 * The layout listener is called at the end of every pass without a null check, so it must be set
 * before the first layout.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.mt.marryyou.utils.DensityUtils;

public class FrameLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Both are cleared at the start of every layout pass made outside a drag.
     */
    public SparseArray<Float> scaleValues = new SparseArray<>();
    public SparseIntArray indexMap = new SparseIntArray();
    boolean isAnimating;
    private float scaleFactor = 0.4f;
    private int flingThreshold;
    float dragOffsetX;
    float dragOffsetY;
    private float currentScale = 0;
    private OnLayoutFinishedListener layoutListener;
    private RecyclerView.Recycler recycler;
    private int visibleCount;

    public FrameLayoutManager(Context context, int visibleCount) {
        this.visibleCount = visibleCount;
        // 300 dp converted to pixels, for example 900 px at density 3.
        flingThreshold = DensityUtils.dpToPx(context, 300);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void releaseSwipe(float offsetX, float offsetY) {
        // Only vertical offsets within the threshold are recorded, and then requestLayout() is called. Larger
        // offsets change nothing.
        if (Math.abs(offsetY) <= flingThreshold) {
            // Example at density 3: an offsetY of -500 is recorded, while one of 1000 changes
            // nothing.
            isAnimating = true;
            this.dragOffsetX = offsetX;
            this.dragOffsetY = offsetY;
            requestLayout();
        }
    }

    public void onReset() {
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is scrapped and re-added, so each pass rebuilds the whole stack through the
        // recycler.
        detachAndScrapAttachedViews(recycler);
        layoutCards(recycler);
    }

    private void layoutCards(RecyclerView.Recycler recycler) {
        this.recycler = recycler;
        if (!isAnimating) {
            indexMap.clear();
            scaleValues.clear();
        }
        // Equals min(getItemCount(), visibleCount) - 1, e.g. 1 when getItemCount() is 2 and visibleCount is 3, or 2 when
        // getItemCount() is 10.
        int position = getItemCount() < getVisibleCount() ? getItemCount() - 1 : getVisibleCount() - 1;
        // Layout each visible view from bottom to top
        for (int i = position; i >= 0; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);

            int height = getDecoratedMeasuredHeight(child);
            int width = getDecoratedMeasuredWidth(child);


            // Outside a drag, each card goes back to scale 1 with no translation, undoing
            // properties left on views reused from scrap.
            if (!isAnimating) {
                child.setScaleX(1.0f);
                child.setScaleY(1.0f);
                child.setTranslationX(0);
                child.setTranslationY(0);
            } else {
                if (i == 0) {
                    child.setScaleX(1.0f);
                    child.setScaleY(1.0f);
                    // Only the front card keeps the horizontal drag offset; its translationY is
                    // left unchanged and dragOffsetY is not applied.
                    child.setTranslationX(dragOffsetX);
                } else {
                    child.setScaleX(1.0f);
                    child.setScaleY(1.0f);
                    child.setTranslationX(0f);
                    child.setTranslationY(0f);
                }
            }
            // Every card sits at (0, 0) with its own measured size, so the cards overlap from the
            // top-left corner.
            layoutDecorated(child, 0, 0, width, height);

        }
        layoutListener.onLayoutFinished();
    }


    public void setLayoutListener(OnLayoutFinishedListener layoutListener) {
        this.layoutListener = layoutListener;
    }


    public interface OnLayoutFinishedListener {
        void onLayoutFinished();
    }

    public int getVisibleCount() {
        return this.visibleCount;
    }


    public void resetDrag() {
        // Child index 0 is the first view added in layoutCards, which is the deepest card. At
        // least one child must be attached. No layout is requested here; the next pass sees
        // isAnimating false and resets every card.
        View child = getChildAt(0);
        currentScale = child.getScaleX();
        Log.e("Scale", child.getScaleX() + "");
        dragOffsetX = 0;
        dragOffsetY = 0;
        isAnimating = false;
    }
}
