/*
 * Handles the currency package reply started by ProfileLoadPresenter.loadProfile. Error code 0
 * passes the whole response to showItems, and any other code toasts the error message.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.CurrencyPackageApi;
import com.mt.marryyou.module.mine.response.UResponse;

class ProfileLoadCallback implements CurrencyPackageApi.CurrencyPackageCallback {
    final ProfileLoadPresenter presenter;

    ProfileLoadCallback(ProfileLoadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Failure goes to the presenter's shared showNetworkError, with no view check at this
        // point.
        this.presenter.showNetworkError();
    }

    @Override
    public void onSuccess(UResponse response)
    {
        // The view check guards only the success path.
        if (!this.presenter.isViewAttached())
            return;
       if(response.getErrCode() == 0){
           this.presenter.getView().showItems(response);
       }else{
           this.presenter.getView().showToast(response.getErrMsg());
       }
    }
}
