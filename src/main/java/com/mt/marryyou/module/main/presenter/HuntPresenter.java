/*
 * Loads the paged hunt user list and relays bus events to the hunt view. loadHunt fills a
 * HuntForm, turns it into a parameter map, runs the request on the background pool and delivers
 * results on the main thread. The timestamp field is shared state. A fresh load resets it to 0 and
 * sends it as max_time. The subscriber then stores the server's timestamp, so later load-more
 * calls continue from it.
 */
package com.mt.marryyou.module.main.presenter;

import android.text.TextUtils;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.LikePresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.HuoDongDialogDismissedEvent;
import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.main.data.request.HuntRequestImpl;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.main.form.HuntForm;
import com.mt.marryyou.module.main.response.HuntUserResponse;
import com.mt.marryyou.module.main.view.HuntView;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.msg.api.SetupHelloApi;
import com.mt.marryyou.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HuntPresenter extends LikePresenter<HuntView> {

    /**
     * Paging cursor sent as max_time. It starts empty, and loadHunt treats empty as 0.
     */
    private String timestamp = "";

    public void loadHunt(int page, boolean isForce, HuntForm criteria, boolean isLoadMore, int orderRand) {
        getView().showLoading(isForce);

        // A fresh load always sends 0. A load-more sends whatever the last fresh load's response
        // stored. Example: a refresh sends max_time 0, the reply brings back timestamp T, and the
        // next load-more sends T.
        if (!isLoadMore) timestamp = "0";

        // Covers a load-more that runs before any reply has set the cursor, or a reply that left
        // it null or empty.
        if (TextUtils.isEmpty(timestamp)) timestamp = "0";

        // buildParams reads these values from the form, so the form must be updated here before it
        // is called.
        criteria.setMaxTime(timestamp);
        criteria.setOrderRand(orderRand + "");
        criteria.setLoadFrom(page);
        criteria.setForceRefresh(isForce);

        // Each call makes its own HuntSubscriber that holds this call's page and flags, so each
        // reply is handled with the flags of its own request.
        new HuntRequestImpl().request(buildParams(criteria)).subscribeOn(rx.schedulers.Schedulers.from(BackgroundExecutor.getThreadPool()))
                .observeOn(MainThreadExecutor.getInstance().getScheduler()).subscribe(new HuntSubscriber(page, isForce, isLoadMore));
    }

    /**
     * If the filter has a search uid, only query_uid is added and every other filter value is left
     * out. Otherwise each range is added unless it equals the 不限 (unlimited) literal, and each int
     * flag is added only when it is nonzero.
     */
    private Map<String, String> buildParams(HuntForm criteria) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", criteria.getToken());
        map.put("page", String.valueOf(criteria.getPage()));
        map.put("count", String.valueOf(criteria.getCount()));
        map.put("version", AppConfig.getVersion());
        map.put("max_time", criteria.getMaxTime());
        map.put("order_rand", criteria.getOrderRand());
        map.put("forceRefresh", criteria.isForceRefresh() + "");
        map.put("load_from", criteria.getLoadFrom() + "");
        Filter filter = criteria.getFilter();
        if (filter != null) {
            if (TextUtils.isEmpty(filter.getSearchUid())) {
                if (!"不限".equals(filter.getAgeRange())) {
                    map.put("age", String.valueOf(filter.getAgeRange()));
                }
                if (!"不限".equals(filter.getHighRange())) {
                    map.put("high", String.valueOf(filter.getHighRange()));
                }
                if (!"不限".equals(filter.getAbode())) {
                    map.put("abode", String.valueOf(filter.getAbode()));
                }
                if (!"不限".equals(filter.getAnnualIncomeRange())) {
                    map.put("annual_income", String.valueOf(filter.getAnnualIncomeRange()));
                }
                // 0 means the flag is not requested. Any other value is sent as its decimal text,
                // e.g. 1 as "1".
                if (filter.getIsIdentity() != 0) {
                    map.put("is_identity", filter.getIsIdentity() + "");
                }
                if (filter.getIsHouse() != 0) {
                    map.put("is_house", filter.getIsHouse() + "");
                }
                if (filter.getIsEducation() != 0) {
                    map.put("is_education", filter.getIsEducation() + "");
                }
                if (filter.getIsAllCheck() != 0) {
                    map.put("is_all", filter.getIsAllCheck() + "");
                }

                if (filter.getIsOnline() != 0) {
                    map.put("is_online", filter.getIsOnline() + "");
                }
            } else {
                map.put("query_uid", filter.getSearchUid());
            }
        }
        return map;
    }

    public void loadHuntActivities() {
        EventApi.getInstance().loadBanner(new HuntActivityCallback(this));
    }

    /**
     * Each onEventMainThread handler passes its event to the view only while one is attached, so
     * events that arrive after detach are dropped.
     */
    public void onEventMainThread(HuntCriteria event) {
        if (isViewAttached()) {
            getView().showCriteria(event);
        }
    }

    public void onEventMainThread(TextHolder textHolder) {
        if (isViewAttached()) {
            getView().showTextHolder(textHolder);
        }
    }

    public void onEventMainThread(HuoDongDialogDismissedEvent event) {
        if (isViewAttached()) {
            getView().showHuntBean(event);
        }
    }

    public void onEventMainThread(UserInfoHolder holder) {
        if (isViewAttached()) {
            getView().showUserHolder(holder);
        }
    }

    public void onEventMainThread(EmptyHolderF event) {
        if (isViewAttached()) {
            getView().showEmptyHolder(event);
        }
    }

    /**
     * The greeting reply goes to SetupHelloCallback, which shows only successful replies and
     * ignores errors.
     */
    public void loadSetupHello() {
        SetupHelloApi.getInstance().fetchGreetings(new SetupHelloCallback(this));
    }

    /**
     * refresh holds loadHunt's isForce and append holds isLoadMore.
     */
    private class HuntSubscriber extends Subscriber {
        private int page;
        private boolean refresh;
        private boolean append;

        HuntSubscriber(int page, boolean refresh, boolean append) {
            this.refresh = refresh;
            this.append = append;
            this.page = page;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On page 0, an error is shown as an empty list (null) instead of a message. On other
            // pages, the load error names either a missing network or a server failure.
            if (isViewAttached()) {
                if (page == 0) {
                    getView().setCurrentPage(page);
                    getView().showUserList(null);
                } else if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                    getView().showLoadError(refresh, MYApplication.getInstance().getString(R.string.no_net_connect));
                } else {
                    getView().showLoadError(refresh, MYApplication.getInstance().getString(R.string.server_error));
                }
            }
        }

        @Override
        public void onNext(Object o) {
            onResponse((BaseResponse) o);
        }

        /**
         * A null response is treated like an empty first page. A nonzero error code shows the
         * server message with refresh passed as false.
         */
        public void onResponse(BaseResponse response) {
            if (isViewAttached()) {
                if (response != null) {
                    HuntUserResponse huntUserResponse = ((HuntUserResponse) response);
                    if (response.getErrCode() != 0) {
                        getView().showLoadError(false, huntUserResponse.getErrMsg());
                    } else {
                        // Only a fresh load replaces the cursor and sets the page. An appended
                        // page leaves the timestamp alone, so the next load-more still sends the
                        // fresh load's cursor.
                        if (!append) {
                            timestamp = huntUserResponse.getHunt().getTimestamp();
                            getView().setCurrentPage(page);
                            getView().showUserList(huntUserResponse.getHunt().getUserInfos());
                        } else {
                            getView().appendUserList(huntUserResponse.getHunt().getUserInfos());
                        }
                    }
                } else {
                    getView().setCurrentPage(page);
                    getView().showUserList(null);
                }
            }
        }
    }

}
