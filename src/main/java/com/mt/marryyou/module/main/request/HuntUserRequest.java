/*
 * Cache descriptor for hunt-user responses, keyed by order and page. The directory is hunt_users_
 * plus orderRand, and the file name adds an underscore and the page, so each combination gets its
 * own entry.
 */
package com.mt.marryyou.module.main.request;

import com.mt.marryyou.common.cache.CacheManager;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;

public class HuntUserRequest extends CacheManager {

    private String orderRand;
    private String page;

    public HuntUserRequest(String orderRand, String page) {
        this.orderRand = orderRand;
        this.page = page;
    }

    @Override
    protected Class<? extends BaseResponse> getResponseClass() {
        return HuntUserResponse.class;
    }

    @Override
    protected String getCacheDirName() {
        return "hunt_users" + "_" + orderRand;
    }

    @Override
    protected String getCacheFileName() {
        // For example, orderRand "1" and page "3" give hunt_users_1_3; a null value becomes the
        // text null.
        return getCacheDirName() + "_" + page;
    }
}
