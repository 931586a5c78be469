/*
 * Receives the currency-package result requested by VideoCallPresenter.loadUserInfo and retries
 * that request on failure. It uses the presenter's userInfoRetryCount as shared retry state.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.mine.api.CurrencyPackageApi;
import com.mt.marryyou.module.mine.response.UResponse;

class UserInfoCallback implements CurrencyPackageApi.CurrencyPackageCallback {
    final VideoCallPresenter presenter;

    UserInfoCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UResponse response) {
        if (response.getErrCode() == 0) {
            // Only a code-0 success resets the count, giving later failures a fresh set of
            // retries; a non-zero code neither resets nor retries.
            presenter.userInfoRetryCount = 0;
            if (presenter.getView() != null) {
                presenter.getView().showUserInfo(response);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Counting from 0, failures 1 to 5 each trigger a reload, and the sixth stops retrying.
        presenter.userInfoRetryCount++;
        if (presenter.userInfoRetryCount <= 5) {
            presenter.loadUserInfo();
        }

    }
}
