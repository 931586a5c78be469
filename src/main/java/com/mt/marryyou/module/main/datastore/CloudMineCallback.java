/*
 * Action run by CloudMineDataStore on each emitted response: it casts the response to BaseResponse
 * and, when it is not null, saves it to the mine cache through a new MineRequest.
 */
package com.mt.marryyou.module.main.datastore;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.request.MineRequest;

import rx.functions.Action1;

class CloudMineCallback implements Action1 {
    final CloudMineDataStore store;

    CloudMineCallback(CloudMineDataStore store) {
        this.store = store;
    }

    @Override
    public void call(Object o) {
        handleResponse((BaseResponse) o);
    }

    public void handleResponse(BaseResponse response) {
        if (response != null) {
            new MineRequest().saveResponse(response);
        }
    }
}
