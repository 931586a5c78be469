/*
 * Turns the result of an account close request, started by AccountClosePresenter, into calls on
 * that presenter's view. A failure shows a no-network toast or a server-error toast. A success
 * reply is parsed as JSON and its items.close value chooses between a fixed toast and showLoading.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class AccountCloseCallback implements com.mt.marryyou.module.mine.api.CloseApi.CloseListener {
    final AccountClosePresenter presenter;

    AccountCloseCallback(AccountClosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e)
    {
        // Results can arrive after the view has detached, so the view is checked before any toast
        // is shown.
        if(!this.presenter.isViewAttached())
            return;
        // With no network the no-connection string is shown; with a network present the failure is
        // reported as a server error.
        if(!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            (this.presenter.getView()).showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        else
            (this.presenter.getView()).showToast(MYApplication.getInstance().getString(R.string.server_error));
    }

    @Override
    public void onSuccess(String paramString)
    {
        try{
            JSONObject json = new JSONObject(paramString);
            // For a reply such as {"items":{"close":"0"}} the fixed message is shown. Any other
            // close value calls showLoading. A missing key or malformed JSON throws into the catch
            // below.
            if("0".equals(json.getJSONObject("items").getString("close"))){
                if(!this.presenter.isViewAttached()){
                    return;
                }
                this.presenter.getView().showToast("关闭失败，请重试！");
            }else if(this.presenter.isViewAttached()){
                    (this.presenter.getView()).showLoading();
            }
        }catch(Exception e){
            // Parse errors are only printed, so the view stays as it was.
            e.printStackTrace();
        }
    }
}
