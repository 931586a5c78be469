/*
 * Applies a today-recommend reply to TodayRecommendPresenter's view while one is attached. With
 * error code 0, a first load stores the reply's timestamp and replaces the list, and a load-more
 * appends to it. A transport failure shows the network error.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.register.api.TodayRecommendApi;
import com.mt.marryyou.module.register.bean.TodayRecommendResponse;

class TodayRecommendCallback implements TodayRecommendApi.RecommendListener {
    final TodayRecommendPresenter presenter;
    final boolean loadMore;

    TodayRecommendCallback(TodayRecommendPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onRecommendLoaded(TodayRecommendResponse recommendResponse) {
        if (presenter.isViewAttached()) {
            if (recommendResponse.getErrCode() == 0) {
                if (!loadMore) {
                    // Only a first load moves the presenter's cursor, which the next loadRecommend
                    // sends as max time.
                    presenter.timestamp = recommendResponse.getRecommend().getTimestamp();
                    presenter.getView().showUserList(recommendResponse.getRecommend().getUserInfos());
                } else {
                    presenter.getView().appendUserList(recommendResponse.getRecommend().getUserInfos()
                    );
                }
            } else {
                // The toast shows the numeric error code as text, not the server message.
                presenter.getView().showToast(recommendResponse.getErrCode() + "");
            }
        }
    }

    @Override
    public void onRecommendFailed(Exception e) {
        presenter.showNetworkError();
    }
}
