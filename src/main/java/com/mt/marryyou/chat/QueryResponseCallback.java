/*
 * Parses the status query reply JSON. A nonzero "err" shows "msg" through the view's showToast2,
 * while parse failures and request errors produce nothing.
 */
package com.mt.marryyou.chat;

import com.mt.marryyou.hx.api.ChatApi;

import org.json.JSONObject;

class QueryResponseCallback implements ChatApi.Callback {

    final MatchmakerPresenter presenter;

    QueryResponseCallback(MatchmakerPresenter matchmakerPresenter) {
        this.presenter = matchmakerPresenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // Both "err" and "msg" must be present or the getters throw and nothing is shown. An
            // err of 0 is treated as success and stays silent.
            int err = result.getInt("err");
            String msg = result.getString("msg");
            if (err != 0){
                presenter.getView().showToast2(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
