/*
 * Payment view for editing user info: pickers seeded with current values, field refresh hooks, the
 * full UserInfo and messages, with showError declared again from the parent.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.main.bean.UserInfo;

public interface UserInfoView extends PaymentView {
    void showCityPicker(String hometown, String currentCity);

    void showDatePicker(String birthday, String visitBirthday);

    void showBirthday();

    void showCity();

    void showHeight();

    void showIncome();

    void showUserInfo(UserInfo userInfo);

    void showMessage(String message);

    @Override
    void showError(String errorMsg);
}
