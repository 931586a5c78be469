/*
 * Handles the matchmaker-message request: a failure shows the presenter's network error, and any
 * response stores "1" under the first-tip preference key.
 */
package com.mt.marryyou.chat;

import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.callback.StringCallback;

class MatchmakerLoadCallback extends StringCallback {
    final MatchmakerPresenter presenter;

    MatchmakerLoadCallback(MatchmakerPresenter matchmakerPresenter) {
        this.presenter = matchmakerPresenter;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        presenter.showNetworkError();
    }

    @Override
    public void onResponse(String response) {
        // The response body is not inspected, so any reply, including an error payload, marks the
        // tip as shown.
        MYApplication.getInstance().savePreference("prop_key_xhn_service_first_tip", "1");
    }
}
