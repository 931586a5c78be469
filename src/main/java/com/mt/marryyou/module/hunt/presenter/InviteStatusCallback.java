/*
 * Parses the JSON reply to the joinBlacklist request made by InvitePresenter.checkStatus. An err
 * of 0 hides the empty view. Other err values and transport failures go to showResult with false,
 * carrying msg or a no-network or server-error string chosen from connectivity.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.UserInfoApi;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class InviteStatusCallback implements UserInfoApi.BlacklistCallback {
    final InvitePresenter presenter;

    InviteStatusCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        // Unparseable JSON or a missing key is caught and only printed, which leaves the view
        // unchanged.
        try {
            JSONObject object = new JSONObject(s);
            if (object.getInt("err") == 0) {
                if (presenter.isViewAttached()) {
                    presenter.getView().hideEmptyView();
                }
            } else if (presenter.isViewAttached()) {
                presenter.getView().showResult(false, object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Exception e) {
        if (presenter.isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
                presenter.getView().showResult(false, MYApplication.getInstance().getString(R.string.no_net_connect));
            else
                presenter.getView().showResult(false, MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
