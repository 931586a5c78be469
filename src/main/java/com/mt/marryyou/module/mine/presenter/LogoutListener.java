/*
 * Callback for LogoutApi that reads the raw JSON reply and reports the result to LogoutPresenter's
 * view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.LogoutApi;

import org.json.JSONObject;

class LogoutListener implements LogoutApi.LogoutCallback {
    final LogoutPresenter presenter;
    
    LogoutListener( LogoutPresenter logoutPresenter ) {
        this.presenter = logoutPresenter;
    }
    
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultObject = new JSONObject(result);
            // Success needs items.logout to read as "1". Any other value shows a fixed toast, and
            // a missing items object or key throws and is only printed.
            if("1".equals(resultObject.getJSONObject("items").getString("logout"))){
                // The view is used without checking that it is attached, so a view must still be
                // attached when the reply arrives.
                presenter.getView().showLoading();
            }else {
                presenter.getView().showToast("退出失败，请重试！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.onError();
    }

}
