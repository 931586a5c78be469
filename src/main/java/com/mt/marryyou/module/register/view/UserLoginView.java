/*
 * PostLoginTask delivers the user through showUserInfo only while the view is attached; login and
 * showLoading take no arguments.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * The password login screen (PasswordLoginPresenter): the logged-in user arrives in showUserInfo.
 */
public interface UserLoginView extends MessageView {
    void login();

    void showLoading();

    void showUserInfo(UserInfo userInfo);
}
