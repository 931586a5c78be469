package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.PasswordApi;

/**
 * Reply to the code request. Success moves to step 1 unless switchState is "1"; errors toast the server
 * message, and failures toast a fixed retry prompt.
 */
class CodeVerifyCallback implements PasswordApi.SmsCodeListener {

    final VerifyPresenter presenter;

    CodeVerifyCallback(VerifyPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.getErrCode()!=0){
            if (presenter.isViewAttached()) {
                presenter.getView().showToast(response.getErrMsg());
            }
        }else{
            if (presenter.isViewAttached()) {
                if (!"1".equals(presenter.switchState)){
                    presenter.getView().showStep(1);
                }

            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showToast("请重试");
        }
    }
}
