package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.TodayRecommendApi;
import com.mt.marryyou.module.register.bean.TodayRecommendResponse;

/**
 * Handles a recommend-list reply for RecommendPresenter. The refresh flag decides what a success
 * does: show the main recommendation and update the stored timestamp, or only show its detail.
 */
class RecommendCallback implements TodayRecommendApi.RecommendListener {
    final RecommendPresenter presenter;
    final boolean refresh;

    RecommendCallback(RecommendPresenter presenter, boolean refresh) {
        this.presenter=presenter;
        this.refresh=refresh;
    }

    @Override
    public void onRecommendLoaded(TodayRecommendResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                if (!refresh) {
                    // Only non-refresh loads advance lastTimestamp, which the next loadRecommend
                    // sends.
                    presenter.lastTimestamp=response.getRecommend().getTimestamp();
                    presenter.getView().showRecommend(response.getRecommend());
                } else {
                    presenter.getView().showRecommendDetail(response.getRecommend());
                }
            } else {
                // A nonzero code is toasted as its number; error 3, for example, shows "3".
                presenter.getView().showToast(response.getErrCode()+"");
            }
        }
    }

    @Override
    public void onRecommendFailed(Exception e) {
        if (presenter.isViewAttached()) {
            if (refresh){
                presenter.getView().showEmpty();
            }
        }
        // This call sits outside the attach check because showNetworkError checks attachment
        // itself.
        presenter.showNetworkError();
    }
}
