/*
 * Turns the reply to MinePresenter.queryAccount into view calls. While the view is attached, the
 * JSON body is parsed. err 0 sends the queried account back through showProfileError, and any
 * other err shows the server's msg text. A transport failure shows the no-connection string, and
 * nothing reaches the view after it detaches.
 */
package com.mt.marryyou.module.main.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * key is the account string given to queryAccount. It is handed back to showProfileError on
 * success.
 */
class AccountCheckCallback implements ProfileApi.ProfileCallback {
    final MinePresenter presenter;
    final String key;

    AccountCheckCallback(MinePresenter presenter, String key) {
        this.presenter=presenter;
        this.key=key;
    }

    @Override
    public void onResponse(String jsonStr) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // A body that is not JSON, or a missing or non-numeric "err", throws here; the
                // catch only logs it, so the view gets no message.
                int retCode = jsonObject.getInt("err");
                if (retCode == 0) {

                    presenter.getView().showProfileError(key);
                } else {
                    // msg is read only on this branch, so a success reply need not carry it.
                    String msg = jsonObject.getString("msg");
                    presenter.getView().showError(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Exception e) {
        if (presenter.isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
            }
        }
    }
}
