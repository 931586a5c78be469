/*
 * Loads event lists into a HuoDongListView through EventApi, sending the maxTime kept from the
 * last fresh load. HuntListCallback updates both that field and the view. showError serves the
 * callback's transport failures and chooses between no-network and server-error toasts.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.view.HuoDongListView;
import com.mt.marryyou.utils.NetworkUtils;

public class HuntListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<HuoDongListView> {

    /**
     * Starts empty, so requests send "" for maxTime until a fresh load succeeds.
     */
    String maxTime = "";

    public void loadHuntList(String listType, boolean isEmpty, boolean loadMore){
        getView().setEmptyState(isEmpty);
        EventApi.getInstance().loadEventList(listType, maxTime, new HuntListCallback(this,loadMore));
    }

    public void showError() {
        if (isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            else
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
