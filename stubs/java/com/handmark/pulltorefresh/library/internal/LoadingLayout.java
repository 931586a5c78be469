// Stand-in for Android-PullToRefresh's internal LoadingLayout (com.handmark.pulltorefresh.library,
// not served), with the state listener of the fork this app used: the header or footer of a
// PullToRefreshBase, a centred label that follows the pull's state.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;

/**
 * This is a concrete label-only view here, whereas the library's LoadingLayout is abstract, is
 * built from a Mode, an orientation and styled attributes, and also shows an image, a progress bar
 * and a sub-header.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /** The fork's listener for the state changes of the pull. */
    public interface OnRefreshStateChangeListener {
        void onPullToRefresh();

        void onRefreshing();

        void onReleaseToRefresh();

        void onReset();
    }

    public static final int RESET = 0;
    public static final int PULL_TO_REFRESH = 1;
    public static final int RELEASE_TO_REFRESH = 2;
    public static final int REFRESHING = 3;

    private final TextView label;
    private CharSequence pullLabel;
    /**
     * The labels are fixed strings here, whereas the library loads them from its string resources.
     */
    private CharSequence releaseLabel = "松开刷新";
    private CharSequence refreshingLabel = "正在加载...";
    private int state = RESET;
    private OnRefreshStateChangeListener stateListener;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        pullLabel = start ? "下拉刷新" : "上拉加载更多";
        label = new TextView(context);
        label.setText(pullLabel);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnRefreshStateChangeListener(OnRefreshStateChangeListener listener) {
        stateListener = listener;
    }

    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        label.setText(state == REFRESHING ? refreshingLabel : state == RELEASE_TO_REFRESH ? releaseLabel : pullLabel);
        if (stateListener == null) {
            return;
        }
        switch (state) {
            case PULL_TO_REFRESH:
                stateListener.onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                stateListener.onReleaseToRefresh();
                break;
            case REFRESHING:
                stateListener.onRefreshing();
                break;
            default:
                stateListener.onReset();
                break;
        }
    }

    @Override
    public void setPullLabel(CharSequence text) {
        pullLabel = text;
        if (state == RESET || state == PULL_TO_REFRESH) {
            label.setText(text);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence text) {
        refreshingLabel = text;
        if (state == REFRESHING) {
            label.setText(text);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence text) {
        releaseLabel = text;
        if (state == RELEASE_TO_REFRESH) {
            label.setText(text);
        }
    }
}
