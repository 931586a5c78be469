/*
 * Lets the user drag one chosen child, topView, sideways inside a RecyclerView, then animates it
 * off screen or back to rest. onInterceptTouchEvent takes the gesture from the children once a
 * move passes the system touch slop. After that, onTouchEvent shifts topView's translationX by
 * each move and reports the new position to dragListener. On release, an offset beyond 300 px
 * triggers flingOut and anything less triggers springBack; slideOut sends the view off to the left
 * without a gesture. Both touch methods share touchX/touchY and lastX/lastY, and once topView is
 * set, dragRect and dragListener are read during touches.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 拖动控件的容器
 * 移动超过touchSlop后拦截事件，由onTouchEvent横向拖动topView
 */
public class FrameRecycleView extends RecyclerView implements GestureDetector.OnGestureListener {
    /**
     * Area, in this view's coordinates, where a down event must land for onTouchEvent to claim the
     * gesture.
     */
    private Rect dragRect;
    /**
     * The view that is moved; while it is null, onTouchEvent returns false and handles nothing.
     */
    View topView;

    public static final int INVALID_POINTER_ID = -1;
    private float touchX;
    private float touchY;

    /**
     * Set once a move in onTouchEvent passes the touch slop and cleared on release; slideOut does
     * nothing while it is set.
     */
    boolean isDragging;
    float lastX;
    float lastY;

    private int activePointerId = INVALID_POINTER_ID;

    private int minFlingVelocity;
    private int touchSlop;

    DragListener dragListener;

    private GestureDetector gestureDetector;

    /**
     * When true, slideOut does nothing.
     */
    boolean isLocked;

    public FrameRecycleView(Context context) {
        super(context);
        initConfig(context);
    }

    public FrameRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public FrameRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    /**
     * Reads density-scaled thresholds from the platform; touchSlop is the move distance in pixels
     * below which a gesture still counts as a tap.
     */
    private void initConfig(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        this.touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Local and recomputed for every event, so each move is judged only against the current
        // reference point.
        boolean mIsDragging = false;

        int action = ev.getActionMasked();

        // A down that carries edge flags is ignored here and leaves the reference point unchanged;
        // every other action passes this check.
        if (action != MotionEvent.ACTION_DOWN
                || 0 == ev.getEdgeFlags()) {

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchX = ev.getX();
                    touchY = ev.getY();

                    lastX = touchX;
                    lastY = touchY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = ev.getX();
                    float currentY = ev.getY();

                    //只有当移动一段距离后，才去拦截该事件，这样子控件可以对单击事件进行响应
                    if (Math.abs(touchX - currentX) >= touchSlop ||
                            Math.abs(touchY - currentY) >= touchSlop) {
                        // Example: with a slop of 16 px, a down at x 100 and a move to x 117 give
                        // 17 >= 16, so the gesture is intercepted.
                        mIsDragging = true;
                    }
                    if (mIsDragging) {
                        // The reference point moves only after interception, so smaller moves are
                        // measured against the original down position until one crosses the slop.
                        touchX = currentX;
                        touchY = currentY;
                    }
                    break;
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and the child that had it
        // receives a cancel.
        return mIsDragging;
    }

    /**
     * 横向拖动topView，松手后根据位移滑出或回弹
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();

                    lastX = touchX;
                    lastY = touchY;

                    // A down outside dragRect returns false, telling the framework this view does
                    // not want the gesture.
                    return isInsideDragRect(touchX, touchY);
                case MotionEvent.ACTION_MOVE:
                    touchX = event.getX();
                    touchY = event.getY();

                    // Until dragging starts, the early return below skips updating lastX, so dx is
                    // measured from the down point; after that it is the step since the last
                    // event. Example: lastX 200, touchX 230 and translationX -40 give dx 30 and a
                    // new translationX of -10.
                    float dx = touchX - lastX;
                    float dy = touchY - lastY;

                    // This uses a strict > while interception uses >=, so a move of exactly the
                    // slop is intercepted but does not start dragging.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        isDragging = true;
                    }

                    if (isDragging) {
                        topView.setTranslationX(dx + topView.getTranslationX());
                        // The values passed are topView's absolute translations, not the step
                        // delta.
                        dragListener.onDragging(topView.getTranslationX(), topView.getTranslationY());
                    } else {
                        return true;
                    }

                    // The reference point advances only after a move has been applied to topView.
                    lastX = touchX;
                    lastY = touchY;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap that never crossed the slop ends with no animation and leaves topView
                    // where it is.
                    if (!isDragging) {
                        return true;
                    }

                    isDragging = false;

                    // The threshold applies on either side: a translationX of 301 or -301 flings
                    // out, while 300 springs back.
                    if (Math.abs(topView.getTranslationX()) > 300) {
                        flingOut();
                    } else {
                        springBack();
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    private boolean isInsideDragRect(float cx, float cy) {
        return dragRect.contains((int) cx, (int) cy);
    }

    public void setDragRect(Rect dragRect) {
        this.dragRect = dragRect;
    }

    /**
     * 未能滑出之后的回弹动画
     */

    private void springBack() {
        //topView恢复原位的动画
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(topView, "translationX", new float[]{topView.getTranslationX(), 0});
        // Both axes return to 0 together over 300 ms; each update listener and SpringBackListener
        // is constructed with this view.
        xAnim.addUpdateListener(new FrameXUpdateListener(this));

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(topView, "translationY", new float[]{topView.getTranslationY(), 0});
        yAnim.addUpdateListener(new FrameYUpdateListener(this));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);
        set.setDuration(300);
        set.setTarget(topView);
        set.addListener(new SpringBackListener(this));
        set.start();
    }

    /**
     * 拖动距离足够时，将topView沿拖动方向滑出
     */
    private void flingOut() {
        // Multiplying the offset by 5 carries the view on in the drag direction. Example: released
        // at translationX 320, it reaches 1600 in 300 ms at constant speed. ViewPropertyAnimator
        // starts on its own, so no start() call is needed.
        topView.animate().setDuration(300).
                setInterpolator(new LinearInterpolator())
                .translationX(5 * topView.getTranslationX())
                .translationY(5 * topView.getTranslationY())
                .setListener(new FlingOutListener(this));
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void onDragStart();

        void onDragging(float dx, float dy);

        void onDragEnd();
    }

    /**
     * 在用户未拖动且未锁定的情况下，将topView向左滑出
     */
    public void slideOut() {
        // Example: from rest, topView accelerates to translationX -1500 over 300 ms.
        if (!isDragging && !isLocked) {
            topView.animate().setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .translationX(-1500)
                    .setListener(new SlideOutListener(this))
                    .start();
        }
    }

    /**
     * Every GestureDetector callback here returns false or does nothing, so none of them consumes
     * an event.
     */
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

    public void setTopView(View topView) {
        this.topView = topView;
    }
}
