/*
 * Runs the SMS and reset steps of password recovery against PasswordApi, each step with its own
 * callback. verifyCode and sendCode send through different endpoints, submitVerify checks
 * switchState before it sends, and submitVerifyWithExtra resets the password without reading
 * switchState. The replies move the RegisterStepView between steps or toast errors.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.presenter.SwitchPresenter;
import com.mt.marryyou.module.register.api.PasswordApi;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.view.RegisterStepView;

/**
 * Password-recovery steps. Every SMS request resets switchState to "0" before it is sent.
 */
public class VerifyPresenter extends SwitchPresenter<RegisterStepView> {

    public void verifyCode(String number, String smsCode) {
        switchState="0";
        requestCode(number, smsCode);
    }

    public void sendCode(ExtendedRegisterForm form) {
        switchState="0";
        requestCodeByPhone(form);
    }

    /**
     * requestCode is only called from verifyCode, just after the reset, so it always sends "0".
     */
    private void requestCode(String number, String smsCode) {
        PasswordApi.getInstance().sendFindPasswordSms(number, smsCode,switchState, new CodeVerifyCallback(this));
    }

    private void requestCodeByPhone(ExtendedRegisterForm form) {
        PasswordApi.getInstance().sendFindPasswordSmsWithDevice(form,switchState, new CodeVerifyRetryCallback(this));
    }

    /**
     * Next is disabled first. When switchState is "1", no request is sent and nothing here enables it
     * again.
     */
    public void submitVerify(String username, String registerCode, String smsCode) {
        getView().disableNext();
        if (!"1".equals(switchState)){
            PasswordApi.getInstance().verifyFindPasswordCode(username,registerCode ,smsCode,switchState, new SubmitVerifyCallback(this));
        }

    }

    /**
     * No step or switch check is made here; VerifyResultCallback opens the upload dialog on code
     * 0.
     */
    public void submitVerifyWithExtra(String username, String password, String id,String phone) {
        PasswordApi.getInstance().resetPassword(username, password ,id,phone, new VerifyResultCallback(this));
    }

}
