/*
 * Handles the reply to ImagePresenter.saveImageUrl and keeps the saved URL for display. Failures
 * become one of two fixed toasts depending on network state. A reply with err 0 passes the URL to
 * showContent.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.utils.NetworkUtils;

import org.json.JSONObject;

class ImageSaveCallback implements ProfileApi.ProfileCallback {
    final ImagePresenter presenter;
    /**
     * The URL passed to saveImageUrl, given to showContent once the server answers with err 0.
     */
    final String url;

    ImageSaveCallback(ImagePresenter presenter, String paramString) {
        this.presenter = presenter;
        this.url = paramString;
    }

    @Override
    public void onError(Exception exception){
        if(!this.presenter.isViewAttached())
            return;
        // The messages here are written inline rather than read from string resources as the other
        // callbacks do.
        if(!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            (this.presenter.getView()).showToast("请检查网络设置，然后重试！");
        else
            (this.presenter.getView()).showToast("服务器开小差了！");
    }

    @Override
    public void onResponse(String paramString){
        if(!this.presenter.isViewAttached())
            return;
        try{
            JSONObject json = new JSONObject(paramString);
            // A nonzero err shows msg. Malformed JSON is only printed, leaving the view unchanged.
            if (json.getInt("err") == 0){
                (this.presenter.getView()).showContent(this.url);
            }else{
                String paramString2 = json.getString("msg");
                (this.presenter.getView()).showToast(paramString2);
            }
        }catch(Exception paramString1){
            paramString1.printStackTrace();
        }
    }
}
