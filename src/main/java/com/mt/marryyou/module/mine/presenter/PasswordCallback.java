/*
 * Handles the reply to PasswordPresenter.changePassword. A failure shows a no-network or
 * server-error toast. A success reply is parsed as JSON, and its err field chooses between
 * showEmpty and a toast of msg.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.FeedbackApi;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class PasswordCallback implements FeedbackApi.FeedbackListener {
    final PasswordPresenter presenter;

    PasswordCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e)
    {
        if(!this.presenter.isViewAttached()){
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        else
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
    }

    @Override
    public void onSuccess(String paramString){
        try{
            JSONObject json = new JSONObject(paramString);
            // When err is 0, showEmpty is called only if a view is attached. The nonzero branch
            // reads msg and calls the view without that check.
            if (json.getInt("err") == 0){
                if(!this.presenter.isViewAttached()){
                    return;
                }
                (this.presenter.getView()).showEmpty();
            }else{
                String paramString2 = json.getString("msg");
                (this.presenter.getView()).showToast(paramString2);
            }
        }catch (Exception paramString1){
            // Malformed JSON or a missing key is only printed.
            paramString1.printStackTrace();
        }
    }
}
