/*
 * Loads recommendations for a RecommendView. loadTodayRecommend asks for today's pick and only
 * toasts the reply message, while loadRecommend fetches a list keyed by the last seen timestamp.
 * Replies go to MessageCallback and RecommendCallback, and failures go to showNetworkError.
 */
package com.mt.marryyou.module.register.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.register.api.TodayRecommendApi;
import com.mt.marryyou.module.register.filter.SearchCondition;
import com.mt.marryyou.module.register.view.RecommendView;
import com.mt.marryyou.utils.NetworkUtils;

public class RecommendPresenter extends ProfilePresenter<RecommendView> {
    /**
     * Holds "0" until a load succeeds, and changes only on a successful non-refresh load.
     */
    String lastTimestamp="0";

    public void loadTodayRecommend() {
        TodayRecommendApi.getInstance().applyRecommend(new MessageCallback(this));
    }

    public void loadRecommend(SearchCondition searchCondition,boolean refresh) {
        if (!refresh){
            getView().onLoadStart();
        }
        // The timestamp is sent in the search condition's nickname field.
        searchCondition.setNickname(lastTimestamp);
        TodayRecommendApi.getInstance().loadRecommendList(searchCondition, new RecommendCallback(this,refresh));
    }

    @Override
    public void showNetworkError() {
        if (isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
