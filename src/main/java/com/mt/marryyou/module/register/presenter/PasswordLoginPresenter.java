/*
 * Logs in with phone, password, device id and flag, showing loading first and leaving the reply to
 * PasswordLoginCallback.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.UserLoginView;

public class PasswordLoginPresenter extends NetworkPresenter<UserLoginView> {

    public void login(String phone, String password, String deviceId,String flag) {
        getView().showLoading();
        LoginApi.getInstance().login(phone, password,deviceId,flag, new PasswordLoginCallback(this));
    }

    /**
     * Maps the login response to a LoginUser and stores it with save; SaveLoginTask calls this on
     * the background pool.
     */
    void saveLoginUser(LoginResponse response) {
        LoginUser loginUser = LoginUserMapper.fromLoginResponse(response);
        LoginUserDao.getInstance().save(loginUser);
    }
}
