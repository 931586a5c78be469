/*
 * Delivers the event banner response requested by HuntPresenterHelper.loadData to the helper's
 * view. A zero errCode shows the HuoDong list, other codes toast errMsg, and failures go to
 * showError. The null check on view drops results that arrive after detachView.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;

class HuntDataCallback implements EventApi.EventBannerCallback {
    final HuntPresenterHelper presenter;
    HuntDataCallback(HuntPresenterHelper presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(HuoDongResponse response) {
        if (presenter.view != null) {
            if (response.getErrCode()==0) {
                presenter.view.showHuoDongs(response.getItems().getHuoDongList());
            }else {
                presenter.view.showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showError();
    }
}
