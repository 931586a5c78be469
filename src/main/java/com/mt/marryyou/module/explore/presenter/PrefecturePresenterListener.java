/*
 * Applies an area user list reply to the presenter's view, as chosen by the append flag fixed at
 * construction. An append adds the users to the list. A fresh load stores the reply's timestamp on
 * the presenter for later max_time values and replaces the shown users. A nonzero errCode shows
 * the server message instead, and a transport failure shows the presenter's network error.
 */
package com.mt.marryyou.module.explore.presenter;

import android.util.Log;

import com.mt.marryyou.module.explore.api.ExploreApi;
import com.mt.marryyou.module.explore.response.PrefecturePeopleResponse;

class PrefecturePresenterListener implements ExploreApi.PrefectureListener {
    final PrefecturePresenter owner;
    final boolean append;

    PrefecturePresenterListener(PrefecturePresenter presenter, boolean append) {
        owner = presenter;
        this.append = append;
    }

    @Override
    public void onResponse(PrefecturePeopleResponse response) {
        if (owner.isViewAttached()) {
            if (response.getErrCode() == 0) {
                if (append)
                    owner.getView().appendUsers(response.getPrefecturePeople().getUserInfos());
                else {
                    Log.e("PrefecturePresenter", "response.getPrefecturePeople():" + response.getPrefecturePeople());
                    // Only fresh loads move the timestamp, so appended pages keep sending the time
                    // taken from the last fresh load.
                    owner.timestamp=response.getPrefecturePeople().getTimestamp();
                    owner.getView().showUsers(response.getPrefecturePeople().getUserInfos());
                }
            } else {
                owner.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Unlike onResponse, this runs without checking that the view is attached.
        owner.showNetworkError();
    }
}
