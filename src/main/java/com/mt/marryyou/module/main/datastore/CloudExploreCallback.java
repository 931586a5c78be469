/*
 * doOnNext side effect for CloudExploreDataStore. Each emitted response is cast to BaseResponse
 * and written to the explore cache through a new ExploreRequest.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.ExploreRequest;

import rx.functions.Action1;

class CloudExploreCallback implements Action1 {
    final CloudExploreDataStore store;

    CloudExploreCallback(CloudExploreDataStore store) {
        this.store = store;
    }
    @Override
    public void call(Object o) {
        handleResponse((BaseResponse) o);
    }

    public void handleResponse(BaseResponse response) {
        // Null emissions are skipped rather than saved.
        if (response != null) {
            new ExploreRequest().saveResponse(response);
        }
    }
}
