/*
 * Callback for the house and car submission. It parses the raw JSON reply and updates
 * InfoEditPresenter's view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.HouseCarAuthApi;

import org.json.JSONException;
import org.json.JSONObject;

class InfoEditListener implements HouseCarAuthApi.HouseCarAuthCallback {
    final InfoEditPresenter presenter;

    InfoEditListener( InfoEditPresenter infoEditPresenter ) {
        this.presenter = infoEditPresenter;
    }
    
    @Override
    public void onSuccess(String result) {
        if(!presenter.isViewAttached()){
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            // The reply must hold an int err. A value of 0 shows the list, any other value shows
            // the msg string, and a missing key or bad JSON falls to the catch.
            if(object.getInt("err") == 0){
                presenter.getView().showList();
            }else {
                String msg = object.getString("msg");
                presenter.getView().showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();;
            presenter.getView().showToast("解析出错");
        }
    }
    
    @Override
    public void onFailure(Exception e) {
        // Failures go through the presenter's onError, which checks connectivity to choose the
        // toast.
        presenter.onError();
    }

}
