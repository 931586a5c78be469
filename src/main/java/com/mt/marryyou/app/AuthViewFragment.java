/*
 * Routes a fragment's loading requests and payment checks: a first load opens the blocking dialog,
 * a list refresh opens nothing extra, and checkPayment hands the action's request to the
 * presenter.
 */
package com.mt.marryyou.app;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.common.presenter.ProfilePresenter;

/**
 * Fragment whose actions ("chat", "like", "search"...) are checked for power before they run;
 * the answer comes back through the PaymentView methods.
 */
public abstract class AuthViewFragment<V extends PaymentView, P extends ProfilePresenter<V>> extends BaseToolbarMvpFragment<V, P> implements PaymentView {

    /** Shows the loading dialog unless the list shows its own (pull to refresh, load more). */
    @Override
    public void showLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            showLoading();
        }
    }

    /** RefreshPresenter's answer to a RefreshEvent: the pull-to-refresh kind of loading. */
    @Override
    public void showRefreshing() {
        // Passing true means the dialog branch in showLoading is skipped, so a refresh never opens
        // the blocking dialog.
        showLoading(true);
    }

    public void checkPayment(String action) {
        // getPaymentDetail builds the request for the action, and nothing is returned here.
        presenter.submitRequest(getPaymentDetail(action));
    }
}
