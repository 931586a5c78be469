/*
 * Extends the shared BaseResponse envelope with only the page, which fastjson maps from "items"
 * through the annotation; a reply without "items" leaves getRecommend() null.
 */
package com.mt.marryyou.module.register.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;

/**
 * Answer of /user/recommendedlist: the recommendation page under "items".
 */
public class TodayRecommendResponse extends BaseResponse {
    @JSONField(name = "items")
    private Recommend recommend;

    public Recommend getRecommend() {
        return recommend;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }
}
