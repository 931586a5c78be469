/*
 * Drives the report action on a CriteriaInfoView: submitAction shows the report loading state,
 * then posts a HuntFilterLite through UserInformApi, and ActionCallback reports the outcome back.
 * onError chooses a no-network or server-error toast by checking connectivity at the moment of
 * failure. onSuccess hides the loading indicator, but only while a view is attached.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.hunt.api.UserInformApi;
import com.mt.marryyou.module.hunt.filter.HuntFilterLite;
import com.mt.marryyou.module.hunt.view.CriteriaInfoView;
import com.mt.marryyou.utils.NetworkUtils;

public class HuntActionPresenter extends PhotoUploadPresenter<CriteriaInfoView> {

    @Override
    protected void onError() {
        if (isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            else
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }

    @Override
    protected void onSuccess() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    /**
     * Replaces the base loading indicator with the showReportLoading variant; it needs an attached
     * view.
     */
    @Override
    public void showLoading() {
        getView().showReportLoading();
    }

    public void submitAction(HuntFilterLite lite){
        // There is no isViewAttached check here, so the view must be attached when submitAction
        // runs.
        getView().showReportLoading();
        UserInformApi.getInstance().informUser(lite,new ActionCallback(this));
    }
}
