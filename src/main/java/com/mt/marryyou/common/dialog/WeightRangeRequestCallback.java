/*
 * Receives the MateAskApi result for a weight-range choice made in WeightRangeDialogFragment.
 * Success hides the progress dialog, dismisses the fragment and reports the range to listener.
 * Failure shows a toast telling a lost connection apart from a server error. Unlike the age-range
 * callback, neither path checks whether the fragment is still visible.
 */
package com.mt.marryyou.common.dialog;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.NetworkUtils;

class WeightRangeRequestCallback implements com.mt.marryyou.module.mine.api.MateAskApi.MateAskCallback {
    final WeightRangeDialogFragment fragment;
    final String selectedValue;

    WeightRangeRequestCallback(WeightRangeDialogFragment fragment, String selectedValue) {
        this.fragment = fragment;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onSuccess(String response) {
        fragment.hideProgressDialog();
        fragment.dismiss();
        // The unlimited case compares against the criteria_unlimit string resource and reports
        // that string for both ends.
        if (fragment.getString(R.string.criteria_unlimit).equals(selectedValue)) {
            fragment.listener.onRangeSelected(fragment.getString(R.string.criteria_unlimit), fragment.getString(R.string.criteria_unlimit));
        } else {
            // Each bound gets a "kg" suffix, e.g. startValue 50 and endValue 60 are reported as
            // "50kg" and "60kg".
            fragment.listener.onRangeSelected(fragment.startValue + "kg", fragment.endValue + "kg");
        }
    }

    @Override
    public void onFailure(Exception e) {
        fragment.hideProgressDialog();
        // The network state is checked when the failure arrives, not read from the exception.
        if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
            fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
