/*
 * Ends the loading state of SpouseCriteriaInMineFragment when a criteria request finishes. On
 * failure it toasts a no-connection message if the device is offline, or a server-error message
 * otherwise. Both paths first check that the host activity is not finishing.
 */
package com.mt.marryyou.module.mine;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.NetworkUtils;

class CriteriaLoadCallback implements MateAskApi.MateAskCallback {
    final SpouseCriteriaInMineFragment fragment;

    CriteriaLoadCallback(SpouseCriteriaInMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The response body is not read; success only hides the loading state.
        if (!fragment.getActivity().isFinishing())
            fragment.hideLoading();
    }

    @Override
    public void onFailure(Exception exception) {
        if (!fragment.getActivity().isFinishing()) {
            fragment.hideLoading();
            if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
