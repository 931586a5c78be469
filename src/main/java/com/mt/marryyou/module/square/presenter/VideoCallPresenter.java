/*
 * Presenter for AppointmentView across a video call. It requests, connects, refuses, breaks and
 * monitors calls, loads appointment users and the currency package, and forwards four event types
 * while a view is attached. Three package-private counters keep the retry state that the callbacks
 * update before calling back into these methods.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.api.TestApi;
import com.mt.marryyou.common.event.BooleanEvent;
import com.mt.marryyou.common.presenter.MvpPresenterLite;
import com.mt.marryyou.module.mine.api.CurrencyPackageApi;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.square.event.UserEvent;
import com.mt.marryyou.module.square.event.UserProfileEvent;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.AppointmentView;

public class VideoCallPresenter extends MvpPresenterLite<AppointmentView> {

    //重试次数
    int loadRetryCount;
    /**
     * Counts linkVideo retries for VideoCallCallback, which retries while the count is at most 3.
     */
    int requestRetryCount;
    /**
     * Counts retries for UserInfoCallback; it is reset to 0 after a code-0 load.
     */
    int userInfoRetryCount;

    public void requestVideoCall(String id, String type) {

        SquareApi.getInstance().linkVideo(id, type, new VideoCallCallback(this, id, type));
    }

    public void loadAppointmentUsers(String hid, String id) {
        SquareApi.getInstance().loadPreparedList(hid, id, new AppointmentPresenterCallback(this));
    }

    /**
     * VideoCallRetryCallback counts failures of connectVideo in loadRetryCount and calls this
     * method again.
     */
    public void requestVideoCallWithRetry(String id, String type) {
        SquareApi.getInstance().connectVideo(id, type,new VideoCallRetryCallback(this,id,type) );
    }

    /**
     * refuseVideoCall, breakVideoCall and monitorVideoCall are called without a callback argument.
     */
    public void prepareVideoCall(String id, String type) {

        SquareApi.getInstance().refuseVideoCall(id,type);
    }

    public void requestVideoCallWithCode(String id, String type, int code) {
        SquareApi.getInstance().breakVideoCall(id, type, code);

    }

    public void cancelVideoCall(String id, String type) {
        SquareApi.getInstance().monitorVideoCall(id, type);

    }

    public void loadUserInfo() {
        CurrencyPackageApi.getInstance().fetchCurrencyPackage(new UserInfoCallback(this));

    }

    public void onEventMainThread(UserProfileEvent event) {
        if (isViewAttached())
            getView().showAppointmentStatus(event);
    }

    public void onEventMainThread(EmptyHolderC event) {
        if (isViewAttached())
            getView().showUserDetail(event);
    }

    public void onEventMainThread(UserEvent event) {
        if (isViewAttached())
            getView().showAppointmentItem(event);
    }

    public void onEventMainThread(BooleanEvent booleanEvent) {
        if (isViewAttached())
            getView().showBooleanEvent(booleanEvent);

    }

    /**
     * Sends errCode as a string under a key built from hid; for example, hid 42 and errCode 7 send
     * "7" under uid_42_Video_Error_Code.
     */
    public void logVideoError(String hid, int errCode) {
        TestApi.getInstance().sendTestMessage("uid_"+hid+"_Video_Error_Code",""+errCode);

    }
}
