/*
 * Callback for PhotoApi.deletePhoto that turns the server's reply into a view call or a toast, and
 * does nothing once the view is detached.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.api.PhotoApi;
import com.mt.marryyou.utils.NetworkUtils;

class DeletePhotoCallback implements PhotoApi.PhotoDeleteCallback {
    final PhotoPresenter presenter;

    DeletePhotoCallback(PhotoPresenter photoPresenter) {
        this.presenter = photoPresenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // A nonzero error code shows the server's message instead of calling showIncome.
        if (response.getErrCode() != 0) {
            presenter.getView().showToast(response.getErrMsg());
        } else {
            presenter.getView().showIncome();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Picks one of two fixed toast texts, depending on whether the device reports a network
        // connection when the failure arrives.
        if(NetworkUtils.isNetworkConnected(MYApplication.getInstance())){
            presenter.getView().showToast("请检查网络设置，然后重试！");
        }else {
            presenter.getView().showToast("服务器开小差了！");
        }
    }
}
