/*
 * Loads explore data for the view by one of two routes: a callback API call, or an Rx request.
 * Both routes first show a loading state. Both end by showing an ExploreResponse or toasting a
 * message. The Rx route builds its own parameter map and, on error, tells a missing network apart
 * from a server failure.
 */
package com.mt.marryyou.module.main.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.main.api.ExploreApi;
import com.mt.marryyou.module.main.data.request.ExploreRequestImpl;
import com.mt.marryyou.module.main.form.KeywordBean;
import com.mt.marryyou.module.main.response.ExploreResponse;
import com.mt.marryyou.module.main.view.ExploreView;
import com.mt.marryyou.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ExplorePresenter extends NetworkPresenter<ExploreView> {
    /**
     * Call this only while a view is attached, because the loading state is shown with no check.
     */
    public void loadExplore(KeywordBean keywordBean) {
        getView().showExploreLoading();
        ExploreApi.getInstance().fetchPrefectures(keywordBean, new ExploreCallback(this));
    }

    public void loadExploreWithRequest(KeywordBean keywordBean) {
        getView().showExploreLoading();
        // The work runs on the background pool and results arrive on the main thread, so the
        // subscriber may update the view directly.
        new ExploreRequestImpl().request(buildParams(keywordBean))
                .subscribeOn(rx.schedulers.Schedulers.from(BackgroundExecutor.getThreadPool()))
                .observeOn(MainThreadExecutor.getInstance().getScheduler())
                .subscribe(new ExploreSubscriber());
    }

    /**
     * The map holds exactly three entries, token, version and gender, and the version is read from
     * AppConfig rather than from the form.
     */
    private Map<String, String> buildParams(KeywordBean keywordBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", keywordBean.getToken());
        map.put("version", AppConfig.getVersion());
        map.put("gender", keywordBean.getGender());
        return map;
    }

    private class ExploreSubscriber extends Subscriber {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The toast text depends on whether the device reports a network at failure time: a
            // no-connection message if not, a server error message otherwise.
            if (isViewAttached()) {
                if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                    getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
                } else {
                    getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
                }
            }
        }

        @Override
        public void onNext(Object o) {
            onResponse((BaseResponse) o);
        }

        public void onResponse(BaseResponse response) {
            // Drops the reply if the view has gone or the reply is not an ExploreResponse, which
            // keeps the cast below from failing.
            if (!isViewAttached() || !(response instanceof ExploreResponse))
                return;
            ExploreResponse exploreResponse = (ExploreResponse) response;
            if (isViewAttached()) {
                if (response.getErrCode() == 0) {
                    getView().showExplore(exploreResponse);
                } else {
                    getView().showToast(response.getErrMsg());
                }
            }
        }
    }
}
