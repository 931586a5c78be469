/*
 * Presenter for the messages screen. Three event handlers push the active state, the unread count
 * and message markers to the view, each ignored while no view is attached. fetchEasemobContacts
 * posts the login token and the system contact's hashed name to /user/android_easemob_list, and
 * EasemobContactCallback saves that contact locally from the reply. fetchMissedCallsCount asks
 * SquareApi for the missed-call count through MissedCallsCallback.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.main.view.MissedCallsView;
import com.mt.marryyou.module.msg.model.ActiveStateHolder;
import com.mt.marryyou.module.msg.model.MsgMarker;
import com.mt.marryyou.module.msg.model.UnreadCounter;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.utils.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 消息界面
 */
public class MessagePresenter extends ProfilePresenter<MissedCallsView> {

    public void onEventMainThread(ActiveStateHolder activeStateHolder) {
        if (isViewAttached()) {
            getView().showActiveStateHolder(activeStateHolder);
        }
    }

    public void onEventMainThread(UnreadCounter counter) {
        if (isViewAttached()) {
            // Only the number is passed on, not the UnreadCounter itself.
            getView().showMissedCount(counter.getCount());
        }
    }

    public void onEventMainThread(MsgMarker msgMarker) {
        if (isViewAttached()) {
            getView().showMsgMarker(msgMarker);
        }
    }

    public void fetchEasemobContacts() {
        // getLoginUser().getToken() is called with no null check, so a logged-in user must exist
        // when this runs.
        OkHttpUtils.post()
                .url(AppConfig.buildApiUrl("/user/android_easemob_list"))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("easemob_name", CommonUtils.md5("100000").toLowerCase())
                .addParams("version", AppConfig.getVersion())
                .build()
                .execute(new EasemobContactCallback(this));
    }

    public void fetchMissedCallsCount() {
        SquareApi.getInstance().loadMissedCount(new MissedCallsCallback(this));
    }
}
