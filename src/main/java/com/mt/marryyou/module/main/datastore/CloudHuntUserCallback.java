/*
 * Caches hunt-user responses emitted by CloudHuntUserDataStore. It reads page and orderRand from
 * the store, which load sets before the request is returned.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.HuntUserRequest;

import rx.functions.Action1;

class CloudHuntUserCallback implements Action1 {
    final CloudHuntUserDataStore store;

    CloudHuntUserCallback(CloudHuntUserDataStore store) {
        this.store = store;
    }


    @Override
    public void call(Object o) {
        handleResponse((BaseResponse) o);
    }

    // Only the first page of the ordered list is cached
    public void handleResponse(BaseResponse response) {
        // Matches only when order_rand is "1" and page is "1"; a null or other value, such as page
        // "2", skips saving. The store's fields are read when the response is emitted, so they
        // hold the most recent load call's values.
        if (response != null && String.valueOf(1).equals(store.orderRand) && "1".equals(store.page)) {
            new HuntUserRequest(store.orderRand, store.page).saveResponse(response);
        }
    }
}
