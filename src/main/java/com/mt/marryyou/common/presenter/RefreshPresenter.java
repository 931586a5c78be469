/*
 * Adds a RefreshEvent handler to the EventBus registration inherited from MvpPresenterLite; each
 * post shows the refreshing state on the main thread.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.event.RefreshEvent;
import com.mt.marryyou.common.mvp.ProgressView;

public class RefreshPresenter <V extends ProgressView>
        extends MvpPresenterLite<V> {
    public void onEventMainThread(RefreshEvent event) {
        // Events that arrive while no view is attached are dropped.
        if (isViewAttached()) {
            ((ProgressView) getView()).showRefreshing();
        }
    }
}
