/*
 * Drives the channel screen. loadChannelLogo fetches the logo and hands the reply to
 * ChannelLogoCallback. tokenLogin posts the token and app version to /public/token_login with
 * ChannelTokenLoginCallback. The login reply is kept in loginResponse, written to local storage by
 * saveLogin and then shown by TokenLoginRunnable, so that field must be set before saveLogin runs.
 */
package com.mt.marryyou.module.main.presenter;

import com.lidroid.xutils.http.RequestParams;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.common.presenter.SwitchPresenter;
import com.mt.marryyou.module.main.api.ChannelLogoApi;
import com.mt.marryyou.module.main.view.ChannelView;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.utils.HttpUtil;

public class ChannelLogoPresenter extends SwitchPresenter<ChannelView> {

    /**
     * Set by ChannelTokenLoginCallback and read back by TokenLoginRunnable on the background executor.
     * It holds only the latest token-login reply.
     */
    LoginResponse loginResponse;
    public void loadChannelLogo(String channelId) {
        ChannelLogoApi.getInstance().fetchChannelLogo(channelId, new ChannelLogoCallback(this));
    }

    public void tokenLogin(String token) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        // The app version goes with every token login, next to the token itself.
        params.addBodyParameter("version", AppConfig.getVersion());
        HttpUtil.postWithCallback(AppConfig.buildApiUrl("/public/token_login"), params, new ChannelTokenLoginCallback(this), 1);
    }

    /**
     * 更新登陆用户
     */
    void saveLogin(LoginResponse loginResponse) {
        // Touches no view, which lets TokenLoginRunnable call it before it posts to the main
        // thread.
        LoginUser loginUser = LoginUserMapper.fromLoginResponse(loginResponse);
        LoginUserDao.getInstance().update(loginUser);
    }
}
