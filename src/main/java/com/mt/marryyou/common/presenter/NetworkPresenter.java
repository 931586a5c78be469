/*
 * Base presenter for MessageView screens that adds one shared network-error report, which every
 * callback in this package uses on failure.
 */
package com.mt.marryyou.common.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.utils.NetworkUtils;

public class NetworkPresenter<V extends MessageView> extends MvpBasePresenter<V> {
    public void showNetworkError() {
        // Does nothing once the view detaches, so late failure callbacks have no effect.
        if (isViewAttached()) {
            // Either result of the availability check shows the same no_net_connect string.
            if (NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                ((MessageView) getView()).showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                ((MessageView) getView()).showToast(MYApplication.getInstance().getString(R.string.no_net_connect));

            }
        }
    }
}
