// Stand-in for Android-PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library, not
// served): the labels a loading header or footer shows.
package com.handmark.pulltorefresh.library;

/**
 * The library's interface also declares setLastUpdatedLabel, setLoadingDrawable and
 * setTextTypeface.
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
