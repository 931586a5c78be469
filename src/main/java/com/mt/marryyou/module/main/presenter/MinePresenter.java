/*
 * Presenter for the user's own profile screen. The profile is loaded either by token through
 * MineApi and MineCallback, or by a load_from source through an Rx request whose results
 * MineSubscriber receives on the main thread. Avatar upload, the account query and the VIP service
 * list each hand their reply to a separate callback class. The onEventMainThread handlers forward
 * posted events to the view, and each of them skips the view while none is attached.
 */
package com.mt.marryyou.module.main.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.main.api.MineApi;
import com.mt.marryyou.module.main.event.StringListHolder;
import com.mt.marryyou.module.main.data.request.RecommendRequest;
import com.mt.marryyou.module.main.data.request.RecommendRequestImpl;
import com.mt.marryyou.module.main.response.MineResponse;
import com.mt.marryyou.module.main.view.MainProfileView;
import com.mt.marryyou.module.mine.MinePlaceholder;
import com.mt.marryyou.module.mine.api.VipServiceApi;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.IdentityHolder;
import com.mt.marryyou.module.mine.event.LabeledValue;
import com.mt.marryyou.module.mine.event.MineChangedEvent;
import com.mt.marryyou.module.mine.event.MineUpdatedEvent;
import com.mt.marryyou.module.register.api.ProfileApi;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */
public class MinePresenter extends ProfilePresenter<MainProfileView> {

    public void loadMineByToken(boolean isRefresh, String token) {
        // Loading is shown only on a first load; a refresh leaves the view as it is. This method,
        // loadMineFromSource and uploadAvatar call getView() without first checking
        // isViewAttached.
        if (!isRefresh) {
            getView().showLoading();
        }
        MineApi.getInstance().fetchMineInfo(token, new MineCallback(this));
    }

    public void loadMineFromSource(boolean isRefresh, int loadfrom) {
        if (!isRefresh) {
            getView().showLoading();
        }
        RecommendRequest request = new RecommendRequestImpl();
        Map<String, String> params = new HashMap<>();
        // The source number is sent as its decimal string; for example, 2 becomes "2".
        params.put("load_from", loadfrom + "");
        // The request runs on the background executor and its results are observed on the
        // main-thread scheduler, so MineSubscriber can touch the view directly.
        request.request(params)
                .subscribeOn(rx.schedulers.Schedulers.from(BackgroundExecutor.getExecutor()))
                .observeOn(MainThreadExecutor.getInstance().getScheduler())
                .subscribe(new MineSubscriber(loadfrom));
    }

    public void uploadAvatar(String avatarPath) {
        getView().showLoading();
        ProfileApi.getInstance().uploadAvatar(avatarPath, new AvatarUploadCallback(this));
    }

    public void queryAccount(String account) {
        // The account goes through the common ProfileApi's updateAvatar call, and
        // AccountCheckCallback keeps the same string to hand back on success.
        com.mt.marryyou.common.api.ProfileApi.getInstance().updateAvatar(account, new AccountCheckCallback(this, account));
    }

    public void fetchVipService(String token) {
        VipServiceApi.getInstance().fetchVipService(token, new VipServiceCallback(this));
    }

    /**
     * Receives the RecommendRequest result. loadFrom is kept so that every showProfileUser or error call
     * can report which source was asked for.
     */
    private class MineSubscriber extends Subscriber {
        /**
         * Source 0 takes a different error path in onError.
         */
        private int loadFrom;

        public MineSubscriber(int loadFrom) {
            this.loadFrom = loadFrom;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                // For source 0, a failure is shown as an empty profile instead of an error
                // message: loadFrom 0 gives showProfileUser(null, 0), while loadFrom 1 shows the
                // no-connection string.
                if (loadFrom == 0) {
                    getView().showProfileUser(null, loadFrom);
                } else {
                    getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
                }
            }
        }

        @Override
        public void onNext(Object o) {
            // The raw Subscriber delivers Object, so the cast assumes the request emits
            // BaseResponse items.
            handleMine((BaseResponse) o);
        }

        /**
         * A null response is handled like a source-0 error: showProfileUser with null. A non-zero err
         * code shows the server message instead of the profile.
         */
        public void handleMine(BaseResponse response) {
            if (isViewAttached()) {
                if (response != null) {
                    // Any BaseResponse subtype other than MineResponse throws a ClassCastException
                    // here.
                    MineResponse mineResponse = (MineResponse) response;

                    if (response.getErrCode() != 0) {
                        getView().showError(mineResponse.getErrMsg());
                    } else {
                        getView().showProfileUser(mineResponse.getMine(), loadFrom);
                    }
                } else {
                    getView().showProfileUser(null, loadFrom);
                }
            }
        }

    }

    /**
     * This handler and the next two call setProfileState with the same arguments, so all three
     * events have one effect on the view.
     */
    public void onEventMainThread(MinePlaceholder minePlaceholder) {
        if (isViewAttached()) {
            getView().setProfileState(true, 1);
        }
    }

    public void onEventMainThread(MineChangedEvent event) {
        if (isViewAttached()) {
            getView().setProfileState(true, 1);
        }
    }
    public void onEventMainThread(MineUpdatedEvent event) {
        if (isViewAttached()) {
            getView().setProfileState(true, 1);
        }
    }

    public void onEventMainThread(StringListHolder stringListHolder) {
        if (isViewAttached()) {
            getView().showStringList(stringListHolder);
        }
    }

    public void onEventMainThread(LabeledValue labeledValue) {
        if (isViewAttached()) {
            // Carries no data to the view; a LabeledValue only triggers refreshProfile.
            getView().refreshProfile();
        }
    }

    public void onEventMainThread(IdentityHolder identityHolder) {
        if (isViewAttached()) {
            getView().showIdentity(identityHolder);
        }
    }

    public void onEventMainThread(AvatarUpdateEvent event) {
        if (isViewAttached()) {
            getView().showAvatarUpdate(event);
        }
    }
}
