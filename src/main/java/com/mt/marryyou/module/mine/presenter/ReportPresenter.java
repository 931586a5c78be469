/*
 * Sends a report reason and remark through EducationPicApi with ReportCallback and fills in
 * PhotoUploadPresenter's hooks with view calls.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.PhotoUploadPresenter;
import com.mt.marryyou.module.mine.api.EducationPicApi;
import com.mt.marryyou.module.mine.view.MineSettingView;
import com.mt.marryyou.utils.NetworkUtils;

public class ReportPresenter extends PhotoUploadPresenter<MineSettingView> {
    public void submitReport(String reason, String remark) {
        // No loading call runs before this request.
        EducationPicApi.getInstance().uploadEducationPic(reason, remark, new ReportCallback(this));
    }

    @Override
    protected void onError() {
        // A message is shown only while a view is attached. No connection gives the no-connection
        // string, and anything else gives the server-error string.
        if(isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            }else{
                getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }

    @Override
    protected void onSuccess() {
        if (isViewAttached())
            getView().hideLoading();
    }

    @Override
    public void showLoading(){
        // This override has no attachment check, so hideOptions needs a view to be attached.
        getView().hideOptions();
    }
}
