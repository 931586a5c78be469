/*
 * Callbacks for the square screen: show or update a single user, render a square reply, set state,
 * hide loading, refresh, and show holder, event and label-flag objects, on top of PaymentView.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.hunt.model.LabelledFlag;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.response.SquareResponse;
import com.mt.marryyou.module.square.event.SquareEvent;
import com.mt.marryyou.module.square.event.UserInfoHolder;

public interface SquareView extends PaymentView {
    void showSquareUser(UserInfo user);

    void showSquare(SquareResponse response, boolean firstAdd);

    void setSquareState(boolean b);

    void updateSquareUser(UserInfo user);

    void hideSquareLoading();

    void refreshSquare();

    void showUserInfoHolder(UserInfoHolder userInfoHolder);

    void showSquareEvent(SquareEvent squareEvent);

    void showLabelledFlag(LabelledFlag labelledFlag);

}
