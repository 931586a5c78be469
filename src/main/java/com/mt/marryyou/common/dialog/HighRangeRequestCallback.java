/*
 * Handles the result of the height-range request started by the height-range fragment. Both
 * outcomes hide the progress dialog first, then act only if the fragment is still visible. On
 * success, it dismisses the fragment and reports the chosen range to rangeListener. On failure, it
 * shows a toast whose text depends on whether the network is reachable.
 */
package com.mt.marryyou.common.dialog;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.NetworkUtils;

class HighRangeRequestCallback implements MateAskApi.MateAskCallback {
    final HighRangeDialogFragment fragment;
    /**
     * The value that was sent. It must not be null, because onSuccess calls equals on it.
     */
    final String value;

    HighRangeRequestCallback(HighRangeDialogFragment highRangeDialogFragment, String str) {
        this.fragment = highRangeDialogFragment;
        this.value = str;
    }

    @Override
    public void onSuccess(String jsonString) {
        fragment.hideProgressDialog();
        if (fragment.isVisible()) {
            fragment.dismiss();
            // When "不限" was sent, both bounds are reported as "不限". Otherwise the startValue and
            // endValue picked in the two lists are reported.
            if (value.equals("不限")) {
                fragment.rangeListener.onHighRangeChosen("不限", "不限");
            } else {
                fragment.rangeListener.onHighRangeChosen(fragment.startValue, fragment.endValue);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        fragment.hideProgressDialog();
        if (fragment.isVisible()) {
            // The no-connection message is shown when the network is unavailable. Any failure
            // while connected is shown as a server error.
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
