/*
 * Lays out a two-card stack for a RecyclerView: the items at currentPosition and nextPosition
 * share one origin, with the lower position at full size and the other shrunk by scaleStep. While
 * the caller feeds setDragOffset, the depth-0 card follows the finger and the card behind grows
 * toward full size as the vertical offset rises. To move a page the caller shifts the positions
 * with onSlideDirection or updateNextPosition. Otherwise it calls settlePage and then
 * startSettleAnimation, which brings the new front card's scale back to 1 through
 * PageScaleUpdateListener and repeated layouts.
 */
package com.mt.marryyou.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.LogUtils;

public class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    private static final String logTag = "ViewPagerLayoutManager";
    private int orientation;
    /**
     * Scale drop per depth step: depth 0 gets 1.0 and depth 1 gets 1 - 0.4 = 0.6.
     */
    private float scaleStep = 0.4f;
    /**
     * Scale each depth had at the last non-drag layout, keyed by depth (position minus the lower
     * position); drag layouts read it but don't clear it.
     */
    public SparseArray<Float> scaleArray = new SparseArray<>();
    public SparseIntArray positionCache = new SparseIntArray();
    private int currentPosition = 0;
    private int nextPosition = 1;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this.orientation = orientation;
        // Largest vertical drag offset accepted, 300 dp converted to pixels; it is also the
        // distance over which the back card reaches the scale of the card in front of it.
        maxDragDistance = DensityUtils.dip2px(context, 300f);

    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass detaches all children and rebuilds the stack from the recycler.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount > 0) {
            layoutItems(recycler);
        }
    }

    private RecyclerView.Recycler recycler;

    private PageChangeListener pageListener;

    private void layoutItems(RecyclerView.Recycler recycler) {
        this.recycler = recycler;
        // Cached scales are reset only outside a drag, so a drag layout still finds the resting
        // scales its formula needs.
        if (!dragging) {
            positionCache.clear();
            scaleArray.clear();
        }

        // Clamp: with 5 items, nextPosition 5 becomes 4, so both positions can end up equal on the
        // last item.
        if (currentPosition >= getItemCount()) currentPosition = getItemCount() - 1;
        if (nextPosition >= getItemCount()) nextPosition = getItemCount() - 1;
        Math.max(currentPosition, nextPosition);
        int min = Math.min(currentPosition, nextPosition);

        // Both loops visit nextPosition first and currentPosition last, so the current card is
        // added last and drawn on top; in this branch it is also the lower position, at depth 0.
        if (nextPosition > currentPosition) {
            for (int i = nextPosition; i >= currentPosition; i--) {
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, 0, 0);
                int width = getDecoratedMeasuredWidth(scrap);
                int height = getDecoratedMeasuredHeight(scrap);


                if (!dragging) {
                    // the front card keeps the scale taken in settlePage() while it animates back
                    if (scale != 0 && (i - min == 0)) {
                        scrap.setScaleX(scale);
                        scrap.setScaleY(scale);
                        scrap.setTranslationX(0);
                        scrap.setTranslationY(0);
                        scaleArray.put(0, 1.0f);
                    } else {
                        float curScale = 1 - scaleStep * (i - min);
                        scrap.setScaleX(curScale);
                        scrap.setScaleY(curScale);
                        scaleArray.put(i - min, curScale);
                        scrap.setTranslationX(0);
                        scrap.setTranslationY(0);
                    }
                } else if (i - min != 0) {
                    LogUtils.error(logTag, "i-minValue=" + (i - min) + " scaleArray.SIZE" + scaleArray.size());

                    // The back card grows linearly with the vertical offset: resting scales 1.0
                    // and 0.6 with maxDragDistance 900 give scaleSpeed 900 / 0.4 = 2250, so
                    // offsetY 450 gives 0.6 + 0.2 = 0.8 and 900 gives 1.0.
                    float scaleSpeed = maxDragDistance / (scaleArray.get(i - min - 1) - scaleArray.get(i - min));
                    float FollowedCardScale = scaleArray.get(i - min) + (Math.abs(offsetY) / scaleSpeed);
                    LogUtils.error(logTag, "layout scale:" + FollowedCardScale);

                    scrap.setScaleX(FollowedCardScale);
                    scrap.setScaleY(FollowedCardScale);

                } else {
                    // The depth-0 card stays full size and is moved by both drag offsets.
                    scrap.setScaleX(1);
                    scrap.setScaleY(1);
                    scrap.setTranslationY(offsetY);
                    scrap.setTranslationX(offsetX);

                }
                layoutDecorated(scrap, 0, 0, width, height);
            }
        } else { //向右滑动
            // Here nextPosition is the lower position, so it takes depth 0, with full scale and
            // the drag offsets, while currentPosition, added last, sits on top at the depth-1
            // scale; if both are equal only one card is laid out.
            for (int i = nextPosition; i <= currentPosition; i++) {
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                measureChildWithMargins(scrap, 0, 0);
                int width = getDecoratedMeasuredWidth(scrap);
                int height = getDecoratedMeasuredHeight(scrap);


                if (!dragging) {
                    // the front card keeps the scale taken in settlePage() while it animates back
                    if (scale != 0 && (i - min == 0)) {
                        scrap.setScaleX(scale);
                        scrap.setScaleY(scale);
                        scrap.setTranslationX(0);
                        scrap.setTranslationY(0);
                        scaleArray.put(0, 1.0f);
                    } else {
                        float curScale = 1 - scaleStep * (i - min);
                        scrap.setScaleX(curScale);
                        scrap.setScaleY(curScale);
                        scaleArray.put(i - min, curScale);
                        scrap.setTranslationX(0);
                        scrap.setTranslationY(0);
                    }
                } else if (i - min != 0) {
                    LogUtils.error(logTag, "i-minValue=" + (i - min) + " scaleArray.SIZE" + scaleArray.size());

                    float scaleSpeed = maxDragDistance / (scaleArray.get(i - min - 1) - scaleArray.get(i - min));
                    float FollowedCardScale = scaleArray.get(i - min) + (Math.abs(offsetY) / scaleSpeed);
                    LogUtils.error(logTag, "layout scale:" + FollowedCardScale);

                    scrap.setScaleX(FollowedCardScale);
                    scrap.setScaleY(FollowedCardScale);

                } else {
                    scrap.setScaleX(1);
                    scrap.setScaleY(1);
                    scrap.setTranslationY(offsetY);
                    scrap.setTranslationX(offsetX);

                }
                layoutDecorated(scrap, 0, 0, width, height);
            }

        }


        // Every layout pass reports currentPosition, so setPageListener must be called before the
        // first layout.
        pageListener.onPageSelected(currentPosition);
    }

    /**
     * True from an accepted setDragOffset until settlePage; it makes layoutItems use
     * drag-following scales instead of resting ones.
     */
    boolean dragging;
    float offsetY;
    float offsetX;
    private int maxDragDistance;

    /**
     * Offsets with an absolute y above maxDragDistance are ignored with no relayout, so the stack
     * stays at the last accepted offset; x is not limited.
     */
    public void setDragOffset(float x, float y) {
        if (Math.abs(y) <= maxDragDistance) {
            this.dragging = true;
            this.offsetX = x;
            this.offsetY = y;
            requestLayout();
        }

    }

    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }

    public int getOrientation() {
        return orientation;
    }

    float scale = 0.0f;

    /**
     * Promotes nextPosition to current and captures child 0's scale; in the forward branch child 0
     * is the grown back card. No relayout happens here, so startSettleAnimation should follow,
     * starting from this captured scale.
     */
    public void settlePage() {
        currentPosition = nextPosition;
        nextPosition = currentPosition + 1;
        LogUtils.error(logTag, "reset方法mCurrentPosition " + currentPosition + "getChildCount" + this.getChildCount());
        scale = getChildAt(0).getScaleX();
        Log.e("Scale", scale + "");
        this.offsetX = 0;
        this.offsetY = 0;
        dragging = false;
    }

    /**
     * Animates scale from the captured value to 1.0 over 300 ms; each frame stores the value and
     * requests a layout, where the depth-0 card takes it.
     */
    public void startSettleAnimation() {
        ValueAnimator settleAnimator = ValueAnimator.ofFloat(scale, 1.0f);
        settleAnimator.addUpdateListener(new PageScaleUpdateListener(this));
        settleAnimator.setDuration(300);
        settleAnimator.start();

    }

    /**
     * Sign 0 moves forward one position but never past the last item. Sign 1 moves back one but
     * never below 0. Any other sign
     * changes nothing, and nextPosition ends one past currentPosition.
     */
    public void onSlideDirection(int sign) {
        switch (sign) {
            case 0:
                Log.e(logTag, "showNextItem  sign DRAG_LEFT");
                if (currentPosition < getItemCount() - 1) currentPosition = currentPosition + 1;
                nextPosition = currentPosition + 1;

                break;
            case 1:
                Log.e(logTag, "showNextItem  sign DRAG_RIGHT");
                if (currentPosition > 0) currentPosition = currentPosition - 1;
                nextPosition = currentPosition + 1;
                break;

        }
        Log.e(logTag, "showNextItem  mCurrentPosition" + currentPosition);

    }

    /**
     * Sign 0 points nextPosition one past current, and layoutItems clamps it. Sign 1 points it one
     * back, so current 3 gives 2, but at current 0 it falls back to 1. Other signs leave it
     * unchanged.
     */
    public void updateNextPosition(int sign) {
        switch (sign) {
            case 0:
                nextPosition = currentPosition + 1;
                break;
            case 1:
                if (currentPosition > 0) nextPosition = currentPosition - 1;
                else nextPosition = currentPosition + 1;
                break;

        }
        Log.e(logTag, "setNextItemPosition  mCurrentPosition" + currentPosition + "  mNextPosition:" + nextPosition);

    }
}
