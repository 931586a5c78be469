/*
 * Response of the channel logo request: the BaseResponse status fields plus one ChannelLogo read
 * from the items key. channelLogo stays null if items is missing.
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.ChannelLogo;

/**
 * The answer of /configs/android_logo: the install channel's splash logo.
 */
public class ChannelLogoResponse extends BaseResponse {
    @JSONField(name = "items")
    private ChannelLogo channelLogo;

    public ChannelLogo getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(ChannelLogo channelLogo) {
        this.channelLogo = channelLogo;
    }
}
