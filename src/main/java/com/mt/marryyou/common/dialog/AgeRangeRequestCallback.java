/*
 * Receives the MateAskApi result for an age-range choice made in AgeRangeDialogFragment. Success
 * hides the progress dialog, then closes the fragment and reports the range to rangeListener.
 * Failure hides the progress dialog and shows a toast that tells a missing connection apart from a
 * server error. Both paths act on the UI only if the fragment is still visible.
 */
package com.mt.marryyou.common.dialog;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.NetworkUtils;

class AgeRangeRequestCallback implements com.mt.marryyou.module.mine.api.MateAskApi.MateAskCallback{
    final AgeRangeDialogFragment fragment;
    final String selectedValue;

    AgeRangeRequestCallback(AgeRangeDialogFragment fragment, String selectedValue) {
        this.fragment = fragment;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onSuccess(String response) {
        fragment.hideProgressDialog();
        // If the user has already closed the fragment, it is neither dismissed again nor reported
        // to the listener.
        if (fragment.isVisible()) {
            fragment.dismiss();
            // Choosing "不限" reports "不限" for both ends instead of startValue and endValue;
            // selectedValue must not be null.
            if (selectedValue.equals("不限")) {
                fragment.rangeListener.onAgeRangeChosen("不限", "不限");
            } else {
                fragment.rangeListener.onAgeRangeChosen(fragment.startValue, fragment.endValue);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        fragment.hideProgressDialog();
        if (fragment.isVisible()) {
            // The toast text follows the network state at failure time, not the type of the
            // exception.
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
