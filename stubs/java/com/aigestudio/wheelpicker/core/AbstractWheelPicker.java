// Stand-in for WheelPicker 1.0's AbstractWheelPicker (com.aigestudio.wheelpicker.core, not served):
// a vertical wheel of text items, the current one centred and in its own colour. A vertical drag
// turns it one item at a time; on release it settles on the nearest item and tells the listener
// the selected index and text. The listener also hears the scroll state: SCROLL_STATE_IDLE (0),
// SCROLL_STATE_DRAGGING (1) or SCROLL_STATE_SCROLLING (2, settling).
package com.aigestudio.wheelpicker.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangeListener {
        void onWheelSelected(int index, String data);

        void onWheelScrollStateChanged(int state);
    }

    /** Does nothing on each event; subclasses take the events they need. */
    public static class SimpleWheelChangeListener implements OnWheelChangeListener {
        @Override
        public void onWheelSelected(int index, String data) {
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private OnWheelChangeListener listener;
    private int itemIndex;
    private int itemCount = 7;
    private int itemSpace;
    private int textColor = 0xFF888888;
    private int currentTextColor = 0xFF000000;
    private float offset;
    private float lastY;
    private ValueAnimator settle;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        itemSpace = Math.round(16 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<String> data) {
        this.data = data;
        itemIndex = Math.max(0, Math.min(itemIndex, data.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setItemIndex(int index) {
        itemIndex = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setItemCount(int count) {
        itemCount = count;
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setCurrentTextColor(int color) {
        currentTextColor = color;
        invalidate();
    }

    private int itemHeight() {
        return Math.round(paint.getFontSpacing()) + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : data) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        int width = Math.round(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * itemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = getHeight() / 2f;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int half = itemCount / 2 + 1;
        for (int i = Math.max(0, itemIndex - half); i <= itemIndex + half && i < data.size(); i++) {
            paint.setColor(i == itemIndex ? currentTextColor : textColor);
            canvas.drawText(data.get(i), centerX, centerY + (i - itemIndex) * itemHeight + offset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                stateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2f && itemIndex > 0) {
                    itemIndex--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && itemIndex < data.size() - 1) {
                    itemIndex++;
                    offset += itemHeight;
                }
                if ((itemIndex == 0 && offset > 0) || (itemIndex == data.size() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stateChanged(SCROLL_STATE_SCROLLING);
                // The wheel settles without a fling: the speed of release is ignored, whereas the
                // library's wheel keeps turning with the drag's momentum before it stops.
                settle = ValueAnimator.ofFloat(offset, 0f);
                settle.setDuration(200);
                settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                settle.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        stateChanged(SCROLL_STATE_IDLE);
                        if (listener != null && itemIndex < data.size()) {
                            listener.onWheelSelected(itemIndex, data.get(itemIndex));
                        }
                    }
                });
                settle.start();
                return true;
            default:
                return true;
        }
    }

    private void stateChanged(int state) {
        if (listener != null) {
            listener.onWheelScrollStateChanged(state);
        }
    }
}
