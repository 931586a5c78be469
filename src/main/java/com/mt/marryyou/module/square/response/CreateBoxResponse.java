/*
 * Unlike BoxResponse, "items" maps straight to a VideoHouseInfo with no wrapper object; it stays
 * null if the key is missing.
 */
package com.mt.marryyou.module.square.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;

/**
 * The answer of /user/add_house: the new box (house) under "items".
 */
public class CreateBoxResponse extends BaseResponse {
    @JSONField(name = "items")
    private VideoHouseInfo houseInfo;

    public VideoHouseInfo getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(VideoHouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }
}
