/*
 * Handles a PowerApi JSON reply for MainLoginPresenter's invite screen. While the view is
 * attached, err 0 hides the invite loading indicator, a narrow band of codes shows the empty
 * state, and anything else shows msg as a toast. A body that fails to parse shows a fixed
 * parse-error toast.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.common.api.PowerApi;
import com.mt.marryyou.module.main.view.InviteView;

import org.json.JSONObject;

class JsonResultCallback implements PowerApi.PowerCallback {
    final MainLoginPresenter presenter;

    JsonResultCallback(MainLoginPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onResponse(String jsonStr) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                int retCode = jsonObject.getInt("err");
                // msg is read before branching. A reply without it, even with err 0, lands in the
                // catch and shows the parse-error toast.
                String msg = jsonObject.getString("msg");
                if (retCode == 0) {
                    presenter.getView().hideInviteLoading();
                } else if (retCode >= -20003 && retCode <= -20001) {
                    // 错误码 -20003 ~ -20001 单独处理
                    presenter.getView().showInviteEmpty();
                } else {
                    // For example, err -20002 shows the empty state, while -20000 and -20004 fall
                    // through to this toast.
                    presenter.getView().showToast(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                presenter.getView().showToast("解析错误");
            }
        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
