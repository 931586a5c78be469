/*
 * Adds showing a user, and the like result carried as a UserInfo plus a like flag, to the payment
 * view.
 */
package com.mt.marryyou.common.mvp;

import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * A view showing users that can be liked: LikePresenter reports the like result here.
 */
public interface UserInfoView extends PaymentView {
    void updateUserInfo(UserInfo userInfo, boolean like);

    void showUserInfo(UserInfo userInfo);

    void showUserMessage(String message);
}
