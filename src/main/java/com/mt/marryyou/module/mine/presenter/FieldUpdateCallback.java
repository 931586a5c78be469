/*
 * Handles the reply to the setCover call made by AvatarPresenter.updateField. It keeps the value
 * that was sent so it can be shown once the server accepts it.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.PhotoApi;

import org.json.JSONObject;

class FieldUpdateCallback implements PhotoApi.SetCoverCallback {
    final AvatarPresenter presenter;
    /**
     * This is the first argument of updateField, passed to showHeadImage on success.
     */
    final String value;

    FieldUpdateCallback(AvatarPresenter presenter, String paramString) {
        this.presenter = presenter;
        this.value = paramString;
    }

    @Override
    public void onFailure(Exception e)
    {
        if(!this.presenter.isViewAttached())
            return;
        // Shows the exception's own message text, which can be null for some exceptions.
        this.presenter.getView().showToast(e.getMessage());
    }

    @Override
    public void onSuccess(String paramString)
    {
        if(!this.presenter.isViewAttached())
            return;
        try{
            JSONObject json = new JSONObject(paramString);
            // When err is 0 the kept value is shown; otherwise the server's msg is toasted. Parse
            // errors are only printed.
            if(json.getInt("err") == 0){
                this.presenter.getView().showHeadImage(this.value);
            }else{
                String msg = json.getString("msg");
                this.presenter.getView().showToast(msg);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
