// Stand-in for android-wheel's WheelView (kankan.wheel.widget, not served): a vertical wheel that
// draws the adapter's item views around the current item, follows a vertical drag one item at a
// time (telling the changed listeners of each step), settles on the nearest item when released and
// then tells the scroll listeners.
package kankan.wheel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final LinearLayout itemsParent;
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    private float scrollingOffset;
    private float lastY;
    private boolean scrolling;
    private boolean drawShadows = true;
    private Drawable centerDrawable;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemViews.clear();
        if (currentItem >= count()) {
            currentItem = Math.max(0, count() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        centerDrawable = getContext().getResources().getDrawable(resource);
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** When animated, the wheel turns from the old item to the new one. */
    public void setCurrentItem(int index, boolean animated) {
        if (count() == 0) {
            return;
        }
        // An out-of-range index is clamped to the first or last item. android-wheel's WheelView,
        // when not cyclic, ignores such an index and leaves the current item as it was.
        index = Math.max(0, Math.min(count() - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        scrollingOffset = animated ? (index - old) * itemHeight : 0;
        notifyChanged(old);
        // The animated turn tells the scroll listeners nothing, because only a drag sets
        // scrolling. In android-wheel an animated setCurrentItem goes through its scroller, which
        // reports both start and finish.
        if (animated) {
            settle();
        }
        invalidate();
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index, int width) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, itemsParent);
            itemViews.put(index, view);
        }
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemHeight = count() == 0 ? 0 : itemView(currentItem, width).getMeasuredHeight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int center = getHeight() / 2;
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count()) {
                continue;
            }
            View view = itemView(i, width);
            canvas.save();
            canvas.translate(0, center - itemHeight / 2f + (i - currentItem) * itemHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, center - itemHeight / 2, width, center + itemHeight / 2);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            int shadowHeight = (int) (1.5 * itemHeight);
            int[] colors = {0xFF111111, 0x00AAAAAA};
            GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            top.setBounds(0, 0, width, shadowHeight);
            top.draw(canvas);
            GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            bottom.setBounds(0, getHeight() - shadowHeight, width, getHeight());
            bottom.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                int old = currentItem;
                while (scrollingOffset > itemHeight / 2f && currentItem > 0) {
                    currentItem--;
                    scrollingOffset -= itemHeight;
                }
                while (scrollingOffset < -itemHeight / 2f && currentItem < count() - 1) {
                    currentItem++;
                    scrollingOffset += itemHeight;
                }
                if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count() - 1 && scrollingOffset < 0)) {
                    scrollingOffset = 0;
                }
                if (old != currentItem) {
                    notifyChanged(old);
                }
                invalidate();
                return true;
            // Releasing the wheel only settles it onto the nearest item, with no momentum.
            // android-wheel's scroller flings on through further items according to the release
            // speed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void notifyChanged(int old) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /** Turns the wheel back onto its current item, then tells the scroll listeners. */
    private void settle() {
        settle = ValueAnimator.ofFloat(scrollingOffset, 0f);
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollingOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(WheelView.this);
                    }
                }
            }
        });
        settle.start();
    }
}
