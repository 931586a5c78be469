/*
 * Logs in with a saved token: tokenLogin signals the session start, then posts the token and the
 * app version to the token-login endpoint, and TokenLoginCallback stores the reply in response.
 */
package com.mt.marryyou.module.register.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lidroid.xutils.http.RequestParams;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.SessionView;
import com.mt.marryyou.utils.HttpUtil;

public class TokenLoginPresenter extends MvpBasePresenter<SessionView> {

    /**
     * Written by TokenLoginCallback and read later on the background pool by NotifyLoginTask.
     */
    LoginResponse response;

    public void tokenLogin(String token) {
        getView().onSessionStart();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("version", AppConfig.getVersion());
        HttpUtil.postWithCallback(AppConfig.buildApiUrl("/public/token_login"), params, new TokenLoginCallback(this), 1);
    }


    void saveLoginUser(LoginResponse response) {
        LoginUser loginUser = LoginUserMapper.fromLoginResponse(response);
        // Uses update, whereas the password-login path uses save.
        LoginUserDao.getInstance().update(loginUser);
    }

}
