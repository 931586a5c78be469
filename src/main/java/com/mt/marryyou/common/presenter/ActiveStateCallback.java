/*
 * Handles the like-count reply for ActiveStatePresenter. It parses the JSON, reads three counts
 * from "items", and pushes an ActiveState to the view. A transport failure goes to the presenter's
 * network-error toast instead.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.LikeMeCountApi;
import com.mt.marryyou.common.bean.ActiveState;
import com.mt.marryyou.common.mvp.ActiveStateView;

import org.json.JSONObject;

class ActiveStateCallback implements LikeMeCountApi.LikeMeCallback {
    final ActiveStatePresenter presenter;

    ActiveStateCallback(ActiveStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String content) {
        // Replies that arrive after the view detaches are dropped without parsing.
        if (presenter.isViewAttached()) {
            int likeCount, visit_count;
            try {
                JSONObject object = new JSONObject(content);
                // With no "items" key, nothing is shown and no error is reported.
                if (object.has("items")) {
                    JSONObject item = object.getJSONObject("items");
                    likeCount = item.getInt("like_count");
                    visit_count = item.getInt("visit_count");
                    // getInt throws if a key is missing or is not numeric, so one bad count drops
                    // the whole update through the catch below.
                    int prepareCount = item.getInt("prepare_count");
                    ActiveState activeState = new ActiveState(likeCount, visit_count);
                    activeState.setPrepareCount(prepareCount);
                    ((ActiveStateView) presenter.getView()).showActiveState(activeState);
                }
            } catch (Exception e) {
                // A parse failure is only printed; the view gets no error message.
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onError(Exception e) {
        presenter.showNetworkError();
    }
}
