/*
 * Loads the today-recommend list through TodayRecommendApi and forwards criteria and user holder
 * events to the list view while one is attached. The timestamp field is the paging cursor shared
 * with TodayRecommendCallback, which sets it after each first load.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.common.presenter.LikePresenter;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.main.view.HuntListView;
import com.mt.marryyou.module.register.api.TodayRecommendApi;
import com.mt.marryyou.module.register.filter.SearchCondition;

public class TodayRecommendPresenter extends LikePresenter<HuntListView> {


    /**
     * Starts at 0. loadRecommend sends whatever value it holds, for first loads and load-more
     * alike.
     */
    String timestamp = "0";

    public void loadRecommend(SearchCondition condition, boolean isLoadMore) {
        // Only a first load shows the loading state. A load-more leaves the view's state as it is.
        if (!isLoadMore) getView().showLoading(true);
        condition.setMaxTime(timestamp);
        TodayRecommendApi.getInstance().loadRecommendList(condition, new TodayRecommendCallback(this, isLoadMore));
    }

    public void onEventMainThread(HuntCriteria event) {
        if (isViewAttached()) {
            getView().showCriteria(event);
        }
    }

    public void onEventMainThread(UserInfoHolder holder) {
        if (isViewAttached()) {
            getView().showUserHolder(holder);
        }
    }

}
