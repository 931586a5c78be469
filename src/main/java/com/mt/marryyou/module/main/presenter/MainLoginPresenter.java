/*
 * Runs login-related calls for an InviteView: token auto-login, a power check, and sending an
 * invite box, each with a callback class from this package. Auto-login posts to the token_login
 * endpoint. TokenLoginCallback parses the reply into the loginResponse field, and
 * TokenLoginSaveTask then saves it through saveLogin and shows it on the main thread.
 */
package com.mt.marryyou.module.main.presenter;

import com.lidroid.xutils.http.RequestParams;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.PowerApi;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.common.presenter.ActiveStatePresenter;
import com.mt.marryyou.module.main.view.InviteView;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.utils.HttpUtil;

public class MainLoginPresenter extends ActiveStatePresenter<InviteView> {


    /**
     * Written by TokenLoginCallback and read by TokenLoginSaveTask, so it holds the latest parsed
     * token login reply.
     */
    LoginResponse loginResponse;


    void saveLogin(LoginResponse response) {
        LoginUser loginUser = LoginUserMapper.fromLoginResponse(response);
        LoginUserDao.getInstance().update(loginUser);
    }

    public void autoLogin(String token) {
        RequestParams params = new RequestParams();
        // The token that is sent comes from the application's stored login user, not from this
        // method's argument.
        params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
        params.addBodyParameter("version", AppConfig.getVersion());
        String requestUrl = AppConfig.buildApiUrl("/public/token_login");
        HttpUtil.postWithCallback(requestUrl, params, new TokenLoginCallback(this), 1);
    }


    public void loadCommonData(PaymentDetail paymentDetail) {
        getView().showInviteLoading();

        PowerApi.getInstance().checkPower(paymentDetail, new JsonResultCallback(this));
    }


    public void processInviteBox(InviteBoxBean inviteBoxBean) {
        SquareApi.getInstance().prepareInvitation(inviteBoxBean, new InviteBoxCallback(this, inviteBoxBean));
    }
}
