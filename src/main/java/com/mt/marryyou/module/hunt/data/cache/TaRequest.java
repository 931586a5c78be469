/*
 * Names the disk cache entry for one user's response: directory "hunt_ta", file "hunt_ta_" plus
 * the uid (uid "42" gives "hunt_ta_42"), and the entry is read back as a TaResponse.
 */
package com.mt.marryyou.module.hunt.data.cache;

import com.mt.marryyou.common.cache.CacheManager;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.response.TaResponse;

public class TaRequest extends CacheManager {
    private String uid;

    public TaRequest(String uid) {
        this.uid = uid;
    }

    @Override
    protected String getCacheDirName() {
        return "hunt_ta";
    }

    @Override
    protected String getCacheFileName() {
        // A null uid is concatenated as the text "null", giving "hunt_ta_null".
        return getCacheDirName() + "_" + uid;
    }

    @Override
    protected Class<? extends BaseResponse> getResponseClass() {
        return TaResponse.class;
    }

}
