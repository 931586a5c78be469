/*
 * Handles the raw reply to a today-recommend request by toasting the "msg" field of its JSON,
 * whatever error code the reply carries.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.TodayRecommendApi;

import org.json.JSONObject;

class MessageCallback implements TodayRecommendApi.RawRecommendListener {

    final RecommendPresenter presenter;

    MessageCallback(RecommendPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onRawLoaded(String response) {
        if (presenter.isViewAttached()) {
            try {
                JSONObject school = new JSONObject(response);
                String msg = school.getString("msg");
                presenter.getView().showToast(msg);
            } catch (Exception e) {
                e.printStackTrace();
                presenter.getView().showToast("数据解析错误");
            }
        }
    }

    @Override
    public void onRawFailed(Exception e) {
        // RecommendPresenter's showNetworkError checks attachment and connectivity itself.
        presenter.showNetworkError();
    }
}
