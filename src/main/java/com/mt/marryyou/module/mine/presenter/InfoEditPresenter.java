/*
 * Presenter for the house and car details form. It sends six text fields through HouseCarAuthApi
 * and reacts to the upload hooks inherited from PhotoUploadPresenter. The reply is handled by
 * InfoEditListener, which calls back into onError on failure.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.mine.api.HouseCarAuthApi;
import com.mt.marryyou.module.mine.view.MineListView;
import com.mt.marryyou.utils.NetworkUtils;

public class InfoEditPresenter extends PhotoUploadPresenter<MineListView> {

    public void submitInfo(String houseLoanCondition, String houseLoanArea, String HouseInvestCondition, String HouseInvestArea, String carLoanCondition, String carLicenseArea) {
        // Forwards the arguments in the same order. The listener holds this presenter and checks
        // that the view is attached before each update.
        HouseCarAuthApi.getInstance().submitHouseCarAuth(houseLoanCondition, houseLoanArea, HouseInvestCondition, HouseInvestArea, carLoanCondition, carLicenseArea, new InfoEditListener(this));
    }
    @Override
    protected void onError() {
        if(!isViewAttached()){
            return;
        }
        // No connection yields the no-network string. Otherwise the failure is shown as a server
        // error.
        if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }

    @Override
    protected void onSuccess() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Calls getView without checking that a view is attached, so a view must be attached when
        // this runs.
        getView().hideList();
    }
}
