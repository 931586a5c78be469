// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library, not
// served), with the extra listeners of the fork this app used: a vertical LinearLayout holding a
// loading header, the refreshable view and a loading footer. A vertical drag that starts while the
// refreshable view cannot scroll further towards the drag reveals the header (footer); releasing
// past its height refreshes and calls the listener. Layouts may give the mode as an integer or enum
// attribute named ptrMode (0 disabled, 1 pull from start, 2 pull from end, 3 both).
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The fork's listener for this view's vertical scroll (negative while the header shows). */
    public interface OnHeaderScrollChangeListener {
        void onHeaderScrollChange(int scrollY);
    }

    /** The fork's listener for the distance of a pull while it is dragged. */
    public interface OnRefreshPositionListener {
        void onRefreshPosition(float distance);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int loadingSize;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private OnHeaderScrollChangeListener headerScrollListener;
    private OnRefreshPositionListener positionListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean fromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    // A value of 4 masks to 0 (disabled) here, whereas the library's 4 is
                    // MANUAL_REFRESH_ONLY, a mode this enum lacks.
                    mode = Mode.values()[attrs.getAttributeIntValue(i, 1) & 3];
                }
            }
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = Math.round(60 * context.getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, true);
        footer = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        // The id is cleared here, whereas the library gives the refreshable view its own id,
        // android.R.id.list for the list view.
        refreshableView.setId(View.NO_ID);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        setPadding(0, -loadingSize, 0, -loadingSize);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Children given in a layout go into the refreshable view, as the library does. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final void setOnHeaderScrollChangeListener(OnHeaderScrollChangeListener listener) {
        headerScrollListener = listener;
    }

    public final void setOnRefreshPositionListener(OnRefreshPositionListener listener) {
        positionListener = listener;
    }

    public final LoadingLayout getHeaderLayout() {
        return header;
    }

    /** Sets the labels of both the header and the footer. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                header.setPullLabel(label);
                footer.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                header.setRefreshingLabel(label);
                footer.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                header.setReleaseLabel(label);
                footer.setReleaseLabel(label);
            }
        };
    }

    /** Shows the refreshing header (scrolled into view when doScroll) and calls the listener. */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            fromStart = mode != Mode.PULL_FROM_END;
            startRefreshing(doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            header.setState(LoadingLayout.RESET);
            footer.setState(LoadingLayout.RESET);
            smoothScrollTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            checkDragStart(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY());
                }
                if (dragging) {
                    float distance = (ev.getY() - downY) / FRICTION;
                    int scroll = Math.round(fromStart ? Math.min(0f, -distance) : Math.max(0f, -distance));
                    scrollTo(0, scroll);
                    (fromStart ? header : footer).setState(Math.abs(scroll) >= loadingSize
                            ? LoadingLayout.RELEASE_TO_REFRESH : LoadingLayout.PULL_TO_REFRESH);
                    if (positionListener != null) {
                        positionListener.onRefreshPosition(Math.abs(scroll));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(getScrollY()) >= loadingSize) {
                        startRefreshing(true);
                    } else {
                        (fromStart ? header : footer).setState(LoadingLayout.RESET);
                        smoothScrollTo(0);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private void checkDragStart(float y) {
        float dy = y - downY;
        // Only the vertical distance is checked here, whereas the library by default also requires
        // the move to be more vertical than horizontal.
        if (Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
            fromStart = true;
            dragging = true;
        } else if (dy < 0 && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)
                && !refreshableView.canScrollVertically(1)) {
            fromStart = false;
            dragging = true;
        }
        if (dragging) {
            downY = y;
        }
    }

    private void startRefreshing(boolean doScroll) {
        refreshing = true;
        (fromStart ? header : footer).setState(LoadingLayout.REFRESHING);
        if (doScroll) {
            smoothScrollTo(fromStart ? -loadingSize : loadingSize);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(PullToRefreshBase.this);
                } else if (onRefreshListener2 != null) {
                    if (fromStart) {
                        onRefreshListener2.onPullDownToRefresh(PullToRefreshBase.this);
                    } else {
                        onRefreshListener2.onPullUpToRefresh(PullToRefreshBase.this);
                    }
                }
            }
        });
    }

    private void smoothScrollTo(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headerScrollListener != null) {
            headerScrollListener.onHeaderScrollChange(t);
        }
    }
}
