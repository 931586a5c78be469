package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.PasswordApi;

/**
 * On success it jumps to step 3 and hides the upload dialog. Failures show the network error,
 * which also hides the loading state.
 */
class SubmitVerifyCallback implements PasswordApi.FindPasswordListener {
    final VerifyPresenter presenter;

    SubmitVerifyCallback(VerifyPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode()!=0){
                presenter.getView().showToast(response.getErrMsg());
            }else{
                presenter.getView().showStep(3);
                presenter.getView().hideUploadDialog();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
