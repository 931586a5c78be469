/*
 * Parses the JSON reply to the private marriage update sent by SubmitPresenter. An err of 0 calls
 * showPaySuccess, any other err toasts msg, and parse errors are only printed. The attach check
 * comes first, so a reply that arrives after detach is never parsed.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.module.hunt.api.PrivateMarriageApi;

import org.json.JSONObject;

class SubmitCallback implements PrivateMarriageApi.PrivateMarriageUpdateCallback {
    final SubmitPresenter presenter;

    SubmitCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.getInt("err") == 0) {
                    presenter.getView().showPaySuccess();
                } else {
                    String msg = object.getString("msg");
                    presenter.getView().showToast(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
