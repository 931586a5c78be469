/*
 * Handles the raw JSON reply to an identity-picture upload for IdentityPresenter, branching on the
 * numeric "err" field to show either an identity result or the server's "msg".
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.register.api.IdentityPicApi;

import org.json.JSONException;
import org.json.JSONObject;

class IdentityCallback implements IdentityPicApi.IdentityPicListener {
    final IdentityPresenter presenter;

    IdentityCallback(IdentityPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String response) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws JSONException when "err" is missing or not numeric, and so does a
                // missing "msg" in the else branch; both end in the parse-error toast below.
                if (jsonObject.getInt("err") == 0) {
                    IdentityInfo identityInfo = new IdentityInfo();
                    presenter.getView().showIdentity(identityInfo);
                } else {
                    presenter.getView().showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.getView().showToast("数据解析错误，请重试！");
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.onError();
    }
}
