/*
 * Lets the user drag one child view, chosen from outside with setDragView, across the list and
 * then either throws it off screen or springs it back. onInterceptTouchEvent takes over a gesture
 * once the pointer has moved touchSlop from the down point. onTouchEvent then moves the drag view
 * by each event's delta and reports its translation to the OnDragListener. On release, a
 * horizontal translation beyond 300 px runs flingOut; otherwise resetPosition animates the view
 * back to its origin. setDragView, setDragRect and setOnDragListener must all be called before
 * touches arrive, because the drag branch reads dragRect and dragListener without null checks.
 */
package com.mt.marryyou.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mt.marryyou.utils.LogUtils;

public class DragRecycleView extends RecyclerView implements GestureDetector.OnGestureListener {


    private static final String TAG = "DragRecycleView";
    private int minFlingVelocity;
    /**
     * The distance in pixels a pointer must travel before movement counts as a drag.
     * ViewConfiguration scales it for screen density.
     */
    private int touchSlop;
    private int pointerId = -1;
    boolean dragging;
    /**
     * lastX/lastY hold the previous handled position. touchX/touchY hold the current position, or
     * the reference point while intercepting.
     */
    float lastX, lastY, touchX, touchY;

    public final static int DIRECTION_LEFT = 0;
    public final static int DIRECTION_NONE = -1;
    public final static int DIRECTION_RIGHT = 1;
    /**
     * DIRECTION_NONE and DIRECTION_UNSET are both -1, so a listener receiving -1 cannot tell them
     * apart.
     */
    public final static int DIRECTION_UNSET = -1;
    private GestureDetector gestureDetector;
    OnDragListener dragListener;
    View dragView;
    int dragDirection;
    boolean animating;
    int dragViewPosition;
    /**
     * This is non-NONE for exactly one onDragMove call, the first dragging move of a gesture.
     * After that call it is set back to DIRECTION_NONE.
     */
    int reportedDirection;
    private Rect dragRect;

    public DragRecycleView(Context context) {
        super(context);
        initScrollParams(context);
    }

    public DragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollParams(context);
    }

    public DragRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollParams(context);
    }


    /**
     * Every constructor calls this after super, so the slop is in place before any touch arrives.
     */
    private void initScrollParams(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    // Intercept once the pointer has moved beyond the touch slop
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int action = ev.getActionMasked();
        // Don't intercept edge swipes
        if (action == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return intercept;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The direction is cleared on each new gesture so the first dragging move of that
                // gesture can choose it again.
                dragDirection = DIRECTION_NONE;
                lastX = touchX = ev.getX();
                lastY = touchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                boolean dragXBeyondTouchSlop = Math.abs(touchX - x) >= touchSlop;
                boolean dragYBeyondTouchSlop = Math.abs(touchY - y) >= touchSlop;
                // Example with touchSlop 8 and a down at x 100: a move to 107 is not intercepted,
                // while a move to 108 is.
                intercept = dragXBeyondTouchSlop || dragYBeyondTouchSlop;
                if (intercept) {
                    // lastX/lastY stay at the down point. The first move handled by onTouchEvent
                    // therefore shifts the view by the whole distance covered since ACTION_DOWN.
                    touchX = x;
                    touchY = y;
                }
                break;
        }
        return intercept;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Without a drag view, every event returns false and nothing is passed on to
        // RecyclerView's own handling. With one, every action other than DOWN returns true.
        if (dragView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragDirection = DIRECTION_NONE;
                    int index = event.getActionIndex();
                    touchX = event.getX();
                    touchY = event.getY();
                    lastX = touchX;
                    lastY = touchY;
                    pointerId = event.getPointerId(index);
                    // The down is consumed only inside dragRect. A down outside it returns false,
                    // so the rest of that gesture is not delivered here.
                    return isInDragRect(touchX, touchY);

                case MotionEvent.ACTION_POINTER_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    touchX = event.getX();
                    touchY = event.getY();
                    float dx = touchX - lastX;
                    float dy = touchY - lastY;
                    // Unlike interception, this compares against the previous event, not the down
                    // point. Once set, dragging stays true until ACTION_UP or ACTION_CANCEL.
                    boolean moveX = Math.abs(dx) > touchSlop;
                    boolean moveY = Math.abs(dy) > touchSlop;
                    // The break below skips the lastX/lastY update, so small steps add up. With
                    // touchSlop 8, a step of 5 px is ignored, and a next event 10 px from the last
                    // recorded point starts the drag.
                    if (moveX || moveY) {
                        dragging = true;
                    }
                    if (!dragging) {
                        break;
                    }
                    // The translation grows by each event's delta, so the view follows the finger
                    // 1:1 on both axes.
                    dragView.setTranslationX(dragView.getTranslationX() + dx);
                    dragView.setTranslationY(dy + dragView.getTranslationY());

                    if (dragDirection == DIRECTION_NONE) {
                        // The first dragging step fixes the direction; a dx of exactly 0 counts as
                        // right.
                        if (dx >= 0)
                            dragDirection = DIRECTION_RIGHT;
                        if (dx < 0)
                            dragDirection = DIRECTION_LEFT;
                        reportedDirection = dragDirection;
                    }
                    LogUtils.error(TAG, "dx:" + dx + "mDragDiretion:" + dragDirection);
                    dragListener.onDragMove(dragView.getTranslationX(), dragView.getTranslationY(), reportedDirection);
                    reportedDirection = DIRECTION_NONE;
                    lastX = touchX;
                    lastY = touchY;
                    break;

                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        dragging = false;
                        // Only horizontal translation is checked, in raw pixels. For example, -320
                        // flings out and 250 springs back, whatever the vertical offset.
                        if (Math.abs(dragView.getTranslationX()) > 300) {
                            flingOut();
                        } else {
                            resetPosition();
                        }
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A taken-over gesture decides nothing: the card only springs back.
                    if (dragging) {
                        dragging = false;
                        resetPosition();
                    }
                    break;
            }
            result = true;
        }
        return result;
    }

    private boolean isInDragRect(float touchX, float touchY) {
        return dragRect.contains((int) touchX, (int) touchY);
    }

    public void setDragRect(Rect dragRect) {
        this.dragRect = dragRect;
    }

    private void resetPosition() {
        // Both axes animate back to 0 together over 300 ms. The update listeners and the end
        // listener are each given this view.
        ObjectAnimator dragAnimationX = ObjectAnimator.ofFloat(dragView, "translationX", dragView.getTranslationX(), 0);
        dragAnimationX.addUpdateListener(new DragXUpdateListener(this));
        ObjectAnimator dragAnimationY = ObjectAnimator.ofFloat(dragView, "translationY", dragView.getTranslationY(), 0);
        dragAnimationY.addUpdateListener(new DragYUpdateListener(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dragAnimationX, dragAnimationY);
        animatorSet.setDuration(300);
        animatorSet.setTarget(dragView);
        animatorSet.addListener(new DragEndAnimatorListener(this));
        animatorSet.start();
    }

    private void flingOut() {
        // The view continues along its drag vector to five times its current translation, linearly
        // over 300 ms. For example, (320, -40) ends at (1600, -200).
        ViewPropertyAnimator animator = dragView.animate();
        animator.setDuration(300).
                setInterpolator(new LinearInterpolator()).
                translationX(dragView.getTranslationX() * 5).
                translationY(dragView.getTranslationY() * 5).setListener(new DragDirectionEndListener(this));
    }


    public void setOnDragListener(OnDragListener onDragListener) {
        this.dragListener = onDragListener;
    }

    public interface OnDragListener {
        void onDragStart(int direction);

        void onDragMove(float offsetX, float offsetY, int direction);

        void onDragDirection(int direction);

        void onDragEnd(int direction);
    }

    public void slideOutLeft() {
        // The call is ignored while a drag or animation is marked in progress. Otherwise the view
        // accelerates to translationX -1500 over 300 ms.
        if (dragging || animating)
            return;
        dragView.animate().setDuration(300).
                setInterpolator(new AccelerateInterpolator()).
                translationX(-1500).setListener(new DragStateAnimatorListener(this)).start();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Any non-null view enables the drag branch of onTouchEvent; the position is only stored.
     */
    public void setDragView(View view, int viewPosition) {
        dragView = view;
        dragViewPosition = viewPosition;
    }
}
