package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.common.presenter.SwitchPresenter;
import com.mt.marryyou.module.register.api.RegisterApi;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.module.register.view.RegisterResultView;

/**
 * Registration presenter. switchState comes from SwitchPresenter, and the value "1" suppresses the
 * follow-up steps.
 */
public class RegisterPresenter extends SwitchPresenter<RegisterResultView> {

    public void sendCode(ExtendedRegisterForm form) {
        // switchState is reset to "0" before each SMS request, so a stale "1" cannot block the register
        // step.
        switchState="0";
        RegisterApi.getInstance().sendRegisterSms(form,switchState, new SendCodeCallback(this));
    }

    public void register(ProfileSummary lastProfile) {
        getView().showLoading();
        lastProfile.setPhone(switchState);
        RegisterApi.getInstance().register(lastProfile, new RegisterCallback(this));
    }

    /**
     * Called only after a zero error code; the mapped user is stored through LoginUserDao.
     */
    void saveRegisterUser(RegisterResponse response) {
        LoginUser loginUser = LoginUserMapper.fromRegisterResponse(response);
        LoginUserDao.getInstance().save(loginUser);
    }



    /**
     * Registers only while switchState is not "1".
     */
    public void registerIfNeeded(String registerCode,String code, String phone, ProfileSummary lastProfile) {
        if ("1".equals(switchState)){
            return;
        }
        register(lastProfile);
    }


}
