/*
 * Response body whose JSON "items" object fastjson parses into a HuntUserResponse.Hunt; the shared
 * fields come from BaseResponse.
 */
package com.mt.marryyou.module.msg.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;

/**
 * The answer of /user/liked_me and /user/like_list: one page of users and the paging time (sent back as max_time).
 */
public class HeartBeatResponse extends BaseResponse {
    /**
     * Maps the JSON key items onto this differently named field.
     */
    @JSONField(name = "items")
    private HuntUserResponse.Hunt heartBeat;

    public HuntUserResponse.Hunt getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(HuntUserResponse.Hunt heartBeat) {
        this.heartBeat = heartBeat;
    }
}
