/*
 * Handles one event list page for HuntListPresenter; loadMore is fixed when the request is made. A
 * fresh load stores the response's maxTime on the presenter and replaces the list. A load-more
 * only appends and leaves maxTime unchanged, so later requests send the maxTime from the last
 * fresh load.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.response.HuoDongResponse;

class HuntListCallback implements EventApi.EventListCallback{
    final HuntListPresenter presenter;
    final boolean loadMore;
    HuntListCallback(HuntListPresenter presenter,boolean loadMore){
        this.presenter= presenter;
        this.loadMore=loadMore;
    }
    @Override
    public void onSuccess(HuoDongResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()==0){
                if (loadMore)
                    presenter.getView().appendHuoDongs(response.getItems().getHuoDongList());
                else {
                    presenter.maxTime =response.getItems().getMaxTime();
                    presenter.getView().replaceHuoDongs(response.getItems().getHuoDongList());
                }
            }else {
                presenter.getView().showToast(response.getErrMsg());
            }

        }
    }

    @Override
    public void onError(Exception e) {
        presenter.showError();
    }
}
