/*
 * Handles the server reply to removing users from the blacklist, holding the presenter and the
 * list of users that were sent. A failure shows a no-network or server-error toast. A success
 * reply is parsed as JSON, and its err field decides whether the held list goes to showBlackList
 * or the msg text is toasted.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.BlacklistApi;
import com.mt.marryyou.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

class BlackRemoveCallback implements BlacklistApi.UndoBlacklistListener {
    final BlackListPresenter presenter;
    /**
     * This is the list passed to removeBlackUsers, given back to the view as is when the server
     * accepts the removal.
     */
    final List blackUsers;

    BlackRemoveCallback(BlackListPresenter presenter, List paramObject) {
        this.presenter = presenter;
        this.blackUsers = paramObject;
    }

    @Override
    public void onFailure(Exception e) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }

    @Override
    public void onSuccess(String paramString) {
        try {
            JSONObject json = new JSONObject(paramString);
            // When err is 0, the view receives the users that were sent. A nonzero err with a
            // detached view does nothing; otherwise msg is shown.
            if (json.getInt("err") == 0) {
                if (!this.presenter.isViewAttached()) {
                    return;
                }
                presenter.getView().showBlackList(blackUsers);
            } else if (!this.presenter.isViewAttached()) {
            } else {
                paramString = json.getString("msg");
                presenter.getView().showToast(paramString);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key lands here and is only printed.
            e.printStackTrace();
        }
    }
}
