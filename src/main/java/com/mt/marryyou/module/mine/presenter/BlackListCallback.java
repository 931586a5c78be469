/*
 * Receives the blacklist fetched by BlackListPresenter.loadBlackList and forwards it to the view.
 * A reply with error code 0 appends its entries to the list. A failure or nonzero code shows a
 * toast.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.BlacklistApi;
import com.mt.marryyou.module.mine.response.BlackListResponse;
import com.mt.marryyou.utils.NetworkUtils;

class BlackListCallback implements BlacklistApi.BlacklistListener {
    final BlackListPresenter presenter;

    BlackListCallback(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e)
    {
        if(!this.presenter.isViewAttached())
            return;
        // With no network the no-connection string is shown; otherwise the failure is shown as a
        // server error.
        if(!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            (this.presenter.getView()).showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        else
            (this.presenter.getView()).showToast(MYApplication.getInstance().getString(R.string.server_error));
    }

    @Override
    public void onSuccess(BlackListResponse response)
    {
        // Code 0 appends the returned users to what the view already holds rather than replacing
        // it. Both branches check the view before use.
        if(response.getErrCode() == 0){
            if(!this.presenter.isViewAttached())
                return;
            this.presenter.getView().appendBlackList(response.getBlackUserInfos());
        }else{
            if(!this.presenter.isViewAttached())
                return;
            this.presenter.getView().showToast(response.getErrMsg());
        }
    }
}
