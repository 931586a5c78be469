/*
 * Acts as the Rx callback that writes each non-null network response to the disk cache entry for
 * the owning store's current uid. Null responses are skipped and nothing is written.
 */
package com.mt.marryyou.module.hunt.data.store;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.data.cache.TaRequest;

class CloudResponseSaver implements rx.functions.Action1<BaseResponse> {
    final CloudDataStore store;

    CloudResponseSaver(CloudDataStore store) {
        this.store = store;
    }

    @Override
    public void call(BaseResponse result) {
        saveResponse(result);
    }

    public void saveResponse(BaseResponse response) {
        if (response != null) {
            // store.uid is read when the response arrives, not when this saver is built, so it is
            // whichever uid the last load call set.
            new TaRequest(store.uid).saveResponse(response);
        }
    }
}
