/*
 * Declares the display callbacks an appointment screen implements on top of MessageView: each
 * takes the event or response it must render, covering appointment status and items, user lists
 * and info, video-call requests and user detail.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.event.BooleanEvent;
import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.response.UResponse;
import com.mt.marryyou.module.square.event.UserEvent;
import com.mt.marryyou.module.square.event.UserProfileEvent;
import com.mt.marryyou.module.square.response.AppointmentUserResponse;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;

public interface AppointmentView extends MessageView {
    void showAppointmentStatus(UserProfileEvent evet);

    void showAppointmentItem(UserEvent event);

    /**
     * Has no argument, unlike the other callbacks, so implementations hide the dialog without
     * receiving any result data.
     */
    void hideLoadingDialog();

    void showAppointmentUsers(AppointmentUserResponse response);

    void showVideoCallRequest(RequestVideoCallResponse response);

    void showUserInfo(UResponse uResponse);

    void showBooleanEvent(BooleanEvent booleanEvent);

    void showUserDetail(EmptyHolderC emptyHolderC);
}
