/*
 * Stretches a cover image inside the first child when the user pulls down at the top of the scroll
 * view. On each move, the cover's layout height grows by 0.4 of the finger's movement until the
 * stretch passes 400 px. On release, the stretch is stored and message 1 is sent to a handler
 * built with this view. That handler reads the package-visible release fields. Stretch beyond 133
 * px is reported to the OnStretchListener as a 0–360 progress value, a smaller stretch as a reset,
 * and a release beyond 133 px as onStretchRelease. Scroll changes are passed to an
 * OnScrollChangedListener.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.marryyou.R;
import com.melnykov.fab.ObservableScrollView;
import com.mt.marryyou.utils.CommonUtils;

public class FlexiableScrollView extends ObservableScrollView {
    /**
     * 内容至少超过控件的尺寸
     */
    private static final int OVERSCROLL_IF_CONTENT = 1;

    private float touchY;
    /**
     * releasing, stretchOffset and releaseStep are set in ACTION_UP just before the handler
     * receives message 1.
     */
    boolean releasing = false;
    int stretchOffset = 0;
    int releaseStep = 0;
    private Handler handler = new FlexiableScrollHandler(this);
    private View contentView;
    View coverView;

    /**
     * 滚动监听器
     */
    private OnScrollChangedListener scrollListener = null;
    private OnStretchListener stretchListener;
    private static final int MAX_STRETCH_HEIGHT = 400;
    private static final float STRETCH_FACTOR = 0.4f;
    private static final String TAG = "StretchScrollView";
    int initialCoverHeight;

    public interface OnScrollChangedListener {
        /**
         * 滚动位置变化
         */
        void onScrolled(final FlexiableScrollView who, final int l, final int t, final int oldl,
                        final int oldt);
    }

    public FlexiableScrollView(Context context) {
        super(context);
        setupOverScroll();
    }

    public FlexiableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupOverScroll();
    }

    public FlexiableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupOverScroll();
    }

    private void setupOverScroll() {
        // 关闭系统的过度滚动效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            contentView = getChildAt(0);
            // These are set only on inflation from XML. A view built in code keeps contentView
            // null, so handleStretch never runs. The cover's resting height is taken to be the
            // screen width.
            coverView = contentView.findViewById(R.id.iv_cover);
            initialCoverHeight = CommonUtils.getScreenWidth(getContext());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down Y is recorded here as well, so the first move is measured from it even when
            // a child consumed the down.
            touchY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView != null) {
            /**
             * 根据情况来回弹
             */
            handleStretch(event);
        }
        // Stretch handling runs first on every event; ScrollView's own scrolling still follows.
        return super.onTouchEvent(event);
    }

    /**
     * 处理回弹
     *
     * @param event 触摸事件
     */
    private void handleStretch(MotionEvent event) {
        switch (event.getAction()) {
            //手指释放
            case MotionEvent.ACTION_UP:
                // Example: resting height 1080 and current height 1250 give an offset of 170. That
                // is above 133, so onStretchRelease fires, and releaseStep is 17.
                stretchOffset = coverView.getLayoutParams().height - initialCoverHeight;
                if (stretchListener != null && stretchOffset > 133) {
                    stretchListener.onStretchRelease();
                }
                if (stretchOffset != 0) {
                    releasing = true;
                    // A tenth of the offset, truncated, so an offset under 10 gives a step of 0.
                    releaseStep = (int) (stretchOffset / 10.0f);
                    handler.sendEmptyMessage(1);
                }
                break;

            //移动
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY();
                // This is positive when the finger moves up. A 50 px downward move gives -50,
                // which adds 20 to the cover height below.
                int scrollY = (int) (touchY - deltaY);
                touchY = deltaY;
                if (shouldStretch()) {
                    ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();

                    if (stretchListener != null) {
                        if ((coverParams.height - initialCoverHeight) > 133) {
                            // Maps a stretch of 133 to about 400 px onto 0 to 360. For example, a
                            // stretch of 266 gives (266 - 133) / 266.67 * 360 ≈ 179.5. It uses the
                            // height from before this step's change.
                            float progress = (coverParams.height - initialCoverHeight - 133) / 266.66666f * 360;
                            stretchListener.onStretching(progress);
                        } else {
                            stretchListener.onStretchReset();
                        }
                    }
                    // The limit is checked before the change, so one step can overshoot. From a
                    // stretch of 390, a 30 px pull adds 12 and reaches 402.
                    if (coverParams.height - initialCoverHeight < MAX_STRETCH_HEIGHT) {
                        coverParams.height -= (int) (scrollY * STRETCH_FACTOR);
                        coverView.setLayoutParams(coverParams);
                        releasing = false;
                    }
                }
                break;
        }
    }

    /**
     * 收否应该发生拉伸
     *
     * @return true:是;false:否
     */
    private boolean shouldStretch() {
        boolean should = false;
        int contentMeasureHeight = contentView.getMeasuredHeight();
        int viewHeight = getHeight();
        int overScrollHeight = contentMeasureHeight - viewHeight;
        int currentScrollY = getScrollY();
        boolean isLayoutChange = coverView.getLayoutParams().height > initialCoverHeight;
        if (isLayoutChange) {
            should = true;
            // While the cover is taller than its resting height, the scroll position is pinned at
            // 0, so content does not scroll as the cover shrinks back. At rest, stretching begins
            // only at the top.
            setScrollY(0);
        }
        if (!should) {
            if (currentScrollY == 0) {
                should = true;
            }
        }
        return should;
    }

    /**
     * 设置滚动监听器
     */
    public void setScrollViewListener(final OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setOnRefreshListener(OnStretchListener onRefreshListener) {
        this.stretchListener = onRefreshListener;
    }

    public interface OnStretchListener {
        void onStretchRelease();

        void onStretching(float degree);

        void onStretchReset();
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
