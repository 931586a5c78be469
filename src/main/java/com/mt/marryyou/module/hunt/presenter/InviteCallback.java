/*
 * Parses the raw JSON string returned for InvitePresenter.submitInvite. An err of 0 dismisses the
 * dialog. Any other err shows msg through showResult with true as the first argument. Transport
 * errors pass false instead, along with a no-network or server-error string chosen from current
 * connectivity.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.UserInfoApi;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class InviteCallback implements UserInfoApi.ReportUserCallback {
    final InvitePresenter presenter;

    InviteCallback(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        // A malformed body or a missing err or msg key throws JSONException, which is only
        // printed, so the view gets no feedback in that case.
        try {
            JSONObject object = new JSONObject(s);
            if (object.getInt("err") == 0) {
                if (presenter.isViewAttached()) {
                    presenter.getView().dismissDialog();
                }
            } else {
                String msg = object.getString("msg");
                if (presenter.isViewAttached()) {
                    presenter.getView().showResult(true, msg);
                }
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
