/*
 * Routes a greeting reply to the presenter's view: errCode 0 shows the reply, and any other code
 * shows its error message as a toast. Nothing is shown if the view has detached by the time the
 * reply arrives.
 */
package com.mt.marryyou.module.explore.presenter;

import com.mt.marryyou.module.explore.api.ExploreApi;
import com.mt.marryyou.module.explore.response.HiResponse;

class GreetPresenterListener implements ExploreApi.GreetListener {
    final PrefecturePresenter owner;

    GreetPresenterListener(PrefecturePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(HiResponse request) {
        if (owner.isViewAttached()) {
            if (request.getErrCode() == 0) {
                owner.getView().showHiResponse(request);
            } else {
                owner.getView().showToast(request.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {

    }
}
