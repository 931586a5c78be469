package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.api.ProfileApi;

import org.json.JSONObject;

/**
 * Handles the reply to saving user info. An error goes to the presenter's showNetworkError. A
 * reply with err 0 calls showContent, and any other err toasts msg.
 */
class UserInfoSaveCallback implements ProfileApi.ProfileCallback {
    final UserInfoPresenter presenter;

    UserInfoSaveCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception exception){
        this.presenter.showNetworkError();
    }

    @Override
    public void onResponse(String paramString){
        if(!this.presenter.isViewAttached())
            return;
        try{
            JSONObject paramStringJSONObject = new JSONObject(paramString);
            // Malformed JSON or a missing key is caught below and only printed.
            if (paramStringJSONObject.getInt("err") == 0) {
                (this.presenter.getView()).showContent();
            } else{
                String paramString2 = paramStringJSONObject.getString("msg");
                (this.presenter.getView()).showToast(paramString2);
            }
        }catch(Exception paramString1){
            paramString1.printStackTrace();
        }
    }
}
