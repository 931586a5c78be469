/*
 * Posted 2 seconds after a successful payment: it hides the loading dialog and opens the order
 * detail at the fragment's pendingUrl.
 */
package com.mt.marryyou.app;


import com.mt.marryyou.utils.ActivityLauncher;

class NavigateAfterPayRunnable implements Runnable {
    final BasePaymentMvpFragment fragment;

    NavigateAfterPayRunnable(BasePaymentMvpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoading();
        ActivityLauncher.startOrderDetail(fragment.getActivity(),
                fragment.pendingUrl);
    }
}
