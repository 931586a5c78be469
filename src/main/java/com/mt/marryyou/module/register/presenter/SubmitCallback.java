/*
 * Handles the JSON reply to a profile update: err 0 moves the view on to registration, and any
 * other err toasts the server "msg".
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.ProfileApi;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCallback implements ProfileApi.ProfileUpdateListener {
    final InfoPresenter presenter;

    SubmitCallback(InfoPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String responseInfo) {
        // Parsing happens even with no view attached. A malformed body or a missing "err" or "msg"
        // goes to onError, which shows a toast based on connectivity rather than a parse message.
        try{
            JSONObject jsonResponse=new JSONObject(responseInfo);
            if (jsonResponse.getInt("err")==0){
                if (presenter.isViewAttached()) {
                    presenter.getView().navigateToRegister();
                }

            }else{
                if (presenter.isViewAttached()) {
                    presenter.getView().showToast(jsonResponse.getString("msg"));
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            presenter.onError();
        }

    }

    @Override
    public void onFailure(Exception e) {
        presenter.onError();
    }
}
