/*
 * Presenter for MineDetailView that handles two actions: logging out through LogoutApi and
 * clearing image caches on a background thread. Both call hideLoading first, then hand off to
 * LogoutListener or ClearCacheTask, which report back through this presenter's view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.mine.api.LogoutApi;
import com.mt.marryyou.module.mine.view.MineDetailView;
import com.mt.marryyou.utils.NetworkUtils;

public class LogoutPresenter extends MvpBasePresenter<MineDetailView> {

    public void logout() {
        getView().hideLoading();
        LogoutApi.getInstance().logout(new LogoutListener(this));
    }
    /**
     * Shared failure path for LogoutListener. It returns silently if the view is gone and
     * otherwise chooses the toast by connectivity.
     */
    protected void onError(){
        if(!isViewAttached()){
            return;
        }
        if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
    public void clearCache() {
        // getView is used without a check, so a view must be attached when this is called.
        getView().hideLoading();
        BackgroundExecutor.getThreadPool().execute(new ClearCacheTask(this));
    }
}
