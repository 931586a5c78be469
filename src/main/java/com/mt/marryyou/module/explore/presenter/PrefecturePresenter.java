/*
 * Drives the area user list screen. It shows loading, asks ExploreApi for a page and lets
 * PrefecturePresenterListener fill the view, while greetings go through GreetPresenterListener.
 * The onEventMainThread methods pass update events and API error text to the view only while it is
 * attached.
 */
package com.mt.marryyou.module.explore.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.explore.api.ExploreApi;
import com.mt.marryyou.module.explore.event.PrefectureUpdateEvent;
import com.mt.marryyou.module.explore.form.GreetRequest;
import com.mt.marryyou.module.explore.form.PrefectureRequest;
import com.mt.marryyou.module.explore.view.PrefectureView;
import com.mt.marryyou.module.main.event.TextHolder;

/**
 * 探索逻辑控制层
 */
public class PrefecturePresenter extends ProfilePresenter<PrefectureView> {
    /**
     * Timestamp from the latest non-append reply, sent as max_time. It starts empty, so the first
     * load sends "".
     */
    String timestamp = "";

    /**
     * Example: the first load sends max_time "". If its reply carries timestamp "T", every later
     * load, append or not, sends "T" until another non-append reply replaces it. getView() is
     * called without an attach check, so the view must be attached when this runs.
     */
    public void loadPrefecturePeople(PrefectureRequest request, boolean append) {
        getView().showLoading2();
        request.setMaxTime(timestamp);
        ExploreApi.getInstance().loadPrefecturePeople(request, new PrefecturePresenterListener(this, append));
    }

    public void greetUser(GreetRequest request) {
        ExploreApi.getInstance().greetUser(request, new GreetPresenterListener(this));
    }

    public void onEventMainThread(PrefectureUpdateEvent event) {
        if (isViewAttached()) getView().showExploreCondition(event);
    }

    public void onEventMainThread(TextHolder holder) {
        if (isViewAttached()) getView().showApiError(holder);
    }
}
