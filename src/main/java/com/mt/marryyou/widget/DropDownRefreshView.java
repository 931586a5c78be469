/*
 * Stacks a fixed-height header above a ListView and keeps the group scrolled by the header's
 * height, so only the list shows. When the list sits at its top and the finger moves down, the
 * gesture is intercepted, and movePull scrolls the content down to reveal the header. Each step
 * updates the header, the state and the listener's progress. On release, onPullRelease either
 * enters refreshing and calls onRefresh, or uses the Scroller to animate the header back out of
 * view. computeScroll drives the Scroller animations, and collapse() hides the header again after
 * a refresh.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Scroller;

import com.marryyou.R;
import com.mt.marryyou.module.main.adapter.PrefectureAdapter;
import com.mt.marryyou.module.main.bean.ExplorePrefecture;
import com.mt.marryyou.utils.CommonUtils;

public class DropDownRefreshView extends ViewGroup {
    public interface OnRefreshListener {
        /**
         * 下拉正在刷新
         */
        void onRefresh();

        /**
         * 拖拉进行中
         */
        void onPullProgress(final int progress, int readyFlag);
    }

    /**
     * Public copy of the scroll position at the moment collapse() began.
     */
    public int savedScrollY;
    /**
     * READY is set when more than a third of the header height is still hidden, and PULLING when
     * less is hidden. REFRESHING blocks all touch handling.
     */
    protected static final int STATE_COLLAPSED = 0;
    protected static final int STATE_READY = 1;
    protected static final int STATE_PULLING = 2;
    protected static final int STATE_REFRESHING = 3;

    private static final int SCROLL_DURATION = 1000;
    protected int state;
    private Scroller scroller;
    private float lastTouchY;
    private int headerHeight;
    private PrefectureAdapter adapter;
    private int screenWidth;
    private HeaderView header;
    private ListView listView;
    /**
     * Must be set before any pull, because movePull and computeScroll call it without a null
     * check.
     */
    public OnRefreshListener refreshListener;

    public DropDownRefreshView(Context context) {
        super(context);
        initViews(context);
    }

    public DropDownRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DropDownRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文
     */
    private void initViews(Context context) {
        scroller = new Scroller(context);
        screenWidth = CommonUtils.getScreenWidth(context);
        addHeader(context);
        listView = new ListView(context);
        // The header is added first and the list second; onMeasure and onLayout stack the children
        // in that order.
        addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = ev.getY();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                float yOffset = ev.getY() - lastTouchY;
                // lastTouchY is set only on DOWN, so the offset is measured from the down point.
                // Any downward move while the list is at its top is taken over.
                if (isListAtTop() && yOffset > 0) {
                    intercepted = true;
                }
            }
            break;
        }
        return intercepted;
    }

    private boolean isListAtTop() {
        boolean isAtTop = true;

        // This is true when item 0 is visible with its top exactly at 0, or when the list has no
        // child views, so an empty list counts as being at the top.
        if (listView.getFirstVisiblePosition() == 0) {
            View topChildView = listView.getChildAt(0);
            if (topChildView != null) {
                isAtTop = topChildView.getTop() == 0;
            }
        } else {
            isAtTop = false;
        }

        return isAtTop;
    }

    private void addHeader(Context context) {
        header = new HeaderView(context);
        header.setBackgroundColor(Color.parseColor("#26252d"));
        addView(header,
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.one_hundred_and_fifty));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.layout(0, usedHeight, view.getMeasuredWidth(), usedHeight + view.getMeasuredHeight());
            usedHeight += view.getMeasuredHeight();
        }
        headerHeight = header.getMeasuredHeight();
        // This runs on every layout pass, so any relayout also snaps the header back out of view,
        // even during a refresh.
        scrollTo(0, headerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While refreshing, touches are not consumed at all.
        if (state == STATE_REFRESHING) {
            return false;
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE: {
                    // The delta is measured from the previous event. The first move after
                    // interception is measured from the down point recorded there.
                    int deltaY = (int) (event.getY() - lastTouchY);
                    movePull(deltaY);
                    lastTouchY = event.getY();
                }
                break;

                case MotionEvent.ACTION_UP: {
                    onPullRelease();
                }
                break;
            }
            return true;
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setAdapter(PrefectureAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setPrefecture(ExplorePrefecture prefecture) {
        adapter.setPrefecture(prefecture);
    }

    public ListView getListView() {
        return listView;
    }

    private void onPullRelease() {
        // 正在刷新不处理
        if (state == STATE_REFRESHING) {
            return;
        }

        int currentY = getScrollY();
        // Example with headerHeight 300: releasing at scrollY 140 starts a refresh with the header
        // left where it is. Releasing at 200 scrolls back by 100 to 300.
        if (currentY < headerHeight / 2) {
            // 回弹距离不超过半个头部，直接刷新
            state = STATE_REFRESHING;
        } else {
            // 回弹
            state = STATE_COLLAPSED;
            scroller.startScroll(
                    getScrollX(), getScrollY(),
                    0, headerHeight - currentY);
        }

        if (state == STATE_REFRESHING && null != refreshListener) {
            refreshListener.onRefresh();
        }

        invalidate();
    }

    private void movePull(int deltaY) {
        int currentY = getScrollY();
        // A step that would cross either bound is dropped whole rather than clamped. With scrollY
        // 10, a downward step of 15 is ignored because 10 - 15 is not above 0.
        if (deltaY > 0 && (currentY - deltaY) > 0) {
            // 下拉不超过顶部
            scrollBy(0, -deltaY);
        } else if (deltaY < 0 && (currentY - deltaY) <= headerHeight) {
            // 拉伸长度不超过头部
            scrollBy(0, -deltaY);
        }

        currentY = getScrollY();
        // Progress is 0 when the header is hidden and falls to -headerHeight when it is fully
        // shown. The state passed here is the one from before this step's update.
        refreshListener.onPullProgress(currentY - headerHeight, state);
        // The argument is twice the header height minus the scroll position.
        header.layoutContent((header.getHeight() - currentY) * 2);
        int readyY = headerHeight / 3;


        // At scrollY exactly 0 the previous state is kept. With headerHeight 300, readyY is 100:
        // scrollY 250 gives READY and 80 gives PULLING.
        if (currentY > 0) {
            if (currentY > readyY) {
                state = STATE_READY;
                header.collapse();
            } else {
                state = STATE_PULLING;
                header.expand();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the sum of the children's heights, making the group taller than its
        // container. The list is measured with the parent's spec, so MATCH_PARENT gives it the
        // full height.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            totalHeight += view.getMeasuredHeight();
        }

        setMeasuredDimension(maxWidth, totalHeight);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Progress is reported before the new offset is applied, so the value passed lags one
            // frame behind the animation.
            refreshListener.onPullProgress(getScrollY() - headerHeight, state);
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * onPullRelease leaves the view where it was released when it starts a refresh; this animates
     * back to scrollY == headerHeight from wherever it is.
     */
    public void collapse() {
        state = STATE_COLLAPSED;
        savedScrollY = getScrollY();
        scroller.startScroll(
                getScrollX(), savedScrollY,
                0, headerHeight - savedScrollY);
        invalidate();
    }
}
