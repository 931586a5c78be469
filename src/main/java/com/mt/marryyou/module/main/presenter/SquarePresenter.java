/*
 * Loads the square user list and relays square events to the view. loadSquare builds request
 * parameters from a ProfileCriteria and uses maxTime as a cursor shared with SquareCallback. A
 * non-refresh load resets maxTime to "0" and the callback stores the reply's max time, which later
 * refresh loads send again. Invites are sent and withdrawn through SquareApi, with callbacks built
 * from the target user.
 */
package com.mt.marryyou.module.main.presenter;

import android.text.TextUtils;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.main.api.SquareListApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.form.ProfileCriteria;
import com.mt.marryyou.module.main.view.SquareView;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.event.SquareEvent;
import com.mt.marryyou.module.square.event.UserInfoHolder;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.hunt.model.LabelledFlag;
import com.mt.marryyou.app.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广场用户列表
 */
public class SquarePresenter extends ProfilePresenter<SquareView> {
    /**
     * Package-private so that SquareCallback can write it; "0" means no cursor.
     */
    String maxTime = "0";

    public void loadSquare(boolean visible, ProfileCriteria profileCriteria, boolean isRefresh) {
        // visible true suppresses the loading indicator.
        if (!visible && isViewAttached()) {
            getView().showLoading();
        }
        // Trace: loadSquare(..., false) sends "0" and the reply sets maxTime to its value;
        // loadSquare(..., true) then sends that value unchanged.
        if (!isRefresh) {
            maxTime = "0";
        }
        // Catches an empty or null max time stored from a reply, which would otherwise be sent as
        // it is.
        if (TextUtils.isEmpty(maxTime)) {
            maxTime = "0";
        }
        // Writes the cursor into the caller's criteria object, so that object changes as a side
        // effect.
        profileCriteria.setMaxTime(maxTime);
        SquareListApi.getInstance().fetchSquareList(buildSquareParams(profileCriteria), new SquareCallback(this, isRefresh));
    }

    private Map<String, String> buildSquareParams(ProfileCriteria profileCriteria) {
        Map<String, String> params = new HashMap<>();
        params.put("token", profileCriteria.getToken());
        params.put("page", profileCriteria.getPage());
        params.put("count", profileCriteria.getCount());
        params.put("version", AppConfig.getVersion());
        params.put("gender", profileCriteria.getGender());
        // Missing coordinates are sent as "-1" rather than left out. The other fields go in as the
        // criteria returns them, without checks.
        if (TextUtils.isEmpty(profileCriteria.getLongitude())) {
            params.put("longitude", "-1");
        } else {
            params.put("longitude", profileCriteria.getLongitude());
        }
        if (TextUtils.isEmpty(profileCriteria.getLatitude())) {
            params.put("latitude", "-1");
        } else {
            params.put("latitude", profileCriteria.getLatitude());
        }
        params.put("max_time", profileCriteria.getMaxTime());
        params.put("order_rand", profileCriteria.getOrderRand());
        return params;
    }

    public void onEventMainThread(final SquareEvent event) {
        if (isViewAttached()) {
            getView().showSquareEvent(event);
        }
    }

    public void onEventMainThread(UserInfoHolder userInfoHolder) {
        if (isViewAttached()) {
            getView().showUserInfoHolder(userInfoHolder);
        }
    }

    public void onEventMainThread(LabelledFlag labelledFlag) {
        if (isViewAttached()) {
            getView().showLabelledFlag(labelledFlag);
        }
    }

    public void sendInvite(UserInfo userInfo, InviteBoxBean inviteBox) {
        SquareApi.getInstance().prepareInvitation(inviteBox, new AppointmentCallback(this, userInfo));
    }

    public void sendInviteNotice(UserInfo toGoUser) {
        // toGoUser.getBaseUserInfo() must be non-null, since its uid is read directly.
        SquareApi.getInstance().deletePrepare(toGoUser.getBaseUserInfo().getUid(), "1", new CancelAppointmentCallback(this, toGoUser));
    }
}
