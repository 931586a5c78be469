/*
 * Backs a TaProfileView. It loads another user's profile through HuntUserRepositoryImpl with
 * RxJava, and it starts status, invite and invite-box requests whose own callback classes report
 * back to the view. The profile load runs on the background executor's pool and is observed on the
 * main-thread scheduler, so TaSubscriber updates the view on the main thread. The
 * onEventMainThread overloads pass events on to the view.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.common.presenter.LikePresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.api.UserInfoApi;
import com.mt.marryyou.module.hunt.data.repository.HuntUserRepositoryImpl;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.response.TaResponse;
import com.mt.marryyou.module.hunt.view.TaProfileView;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.utils.CommonUtils;

import rx.Subscriber;

public class InvitePresenter extends LikePresenter<TaProfileView> {

    /**
     * type and loadMore are captured in the TaSubscriber, so its success and error paths can tell
     * a type 0 load apart from other types and report loadMore back.
     */
    public void loadTaUserInfo(int type, boolean loadMore, String from, String userInfoId) {
        getView().showLoading(loadMore);
        new HuntUserRepositoryImpl().load(from, type, userInfoId).subscribeOn(rx.schedulers.Schedulers.from(BackgroundExecutor.getThreadPool())).observeOn(MainThreadExecutor.getInstance().getScheduler()).subscribe(new TaSubscriber(type, loadMore));
    }

    public void checkStatus(String userInfoId) {
        getView().showLoading(false);
        CommonUtils.md5(userInfoId).toLowerCase();
        UserInfoApi.getInstance().joinBlacklist(userInfoId, new InviteStatusCallback(this));
    }

    public void submitInvite(String userInfoId, String content) {
        UserInfoApi.getInstance().reportUser(userInfoId, content, new InviteCallback(this));
    }

    /**
     * Each onEventMainThread overload forwards its event to one view method and drops it when no
     * view is attached.
     */
    public void onEventMainThread(HuntCriteria huntCriteriaB) {
        if (isViewAttached()) {
            getView().showCriteria(huntCriteriaB);
        }
    }

    public void onEventMainThread(EmptyHolderF emptyHolderF) {
        if (isViewAttached()) {
            getView().showMineItem(emptyHolderF);
        }
    }

    public void onEventMainThread(TextHolder textHolder) {
        if (isViewAttached()) {
            getView().showMainItem(textHolder);
        }
    }

    public void onEventMainThread(ChangeEvent changeEvent) {
        if (isViewAttached()) {
            getView().showCommonDialog(changeEvent);
        }
    }

    public void sendInviteBox(InviteBoxBean inviteBoxBean) {
        SquareApi.getInstance().prepareInvitation(inviteBoxBean, new InviteBoxCallback(this));
    }

    public void fetchInviteBox(String userInfoId) {
        SquareApi.getInstance().deletePrepare(userInfoId, "1", new InviteBoxReplyCallback(this));
    }


    /**
     * The repository must emit TaResponse objects: onNext casts to BaseResponse and handleResponse
     * casts to TaResponse, so any other type throws ClassCastException.
     */
    private class TaSubscriber extends Subscriber {

        private int type;
        private boolean loadMore;

        @Override
        public void onNext(Object o) {
            handleResponse((BaseResponse) o);
        }

        TaSubscriber(int type, boolean loadMore) {
            this.type = type;
            this.loadMore = loadMore;
        }

        @Override
        public void onCompleted() {
        }

        /**
         * For type 0 the view gets updateUserInfo with null; other types get the no-network string
         * through showResult with loadMore as the first argument, whatever the cause of the error.
         */
        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                if (type == 0) {
                    getView().updateUserInfo(type, null);
                } else {
                    getView().showResult(loadMore, MYApplication.getInstance().getString(R.string.no_net_connect));
                }
            }
        }

        /**
         * The cast to TaResponse happens after the attach check, so it is skipped for a detached
         * view; a nonzero errCode shows errMsg as a tip instead of updating the profile.
         */
        public void handleResponse(BaseResponse response) {
            if (isViewAttached()) {
                TaResponse taResponse = (TaResponse) response;
                if (response.getErrCode() == 0) {
                    getView().updateUserInfo(type, taResponse.getUserInfo());
                } else {
                    getView().showTip(taResponse.getErrMsg());
                }
            }
        }
    }
}
