/*
 * fastjson maps the "items" object directly onto a RequestVideoCall with no wrapper. The field
 * stays null if the key is missing, and the error fields come from BaseResponse.
 */
package com.mt.marryyou.module.square.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.bean.RequestVideoCall;

/**
 * The answer of /user/user_video_link: the owner's time and U-coin balance and the overtime fee.
 */
public class RequestVideoCallResponse extends BaseResponse {
    @JSONField(name = "items")
    private RequestVideoCall videoCall;

    public RequestVideoCall getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(RequestVideoCall videoCall) {
        this.videoCall = videoCall;
    }
}
