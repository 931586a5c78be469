/*
 * Answer of /user/blacklist. The list is read from "items", and each element wraps its blocked
 * user under "black_user". The list is null when "items" is absent.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;

import java.util.List;

/**
 * Answer of /user/blacklist: the blocked users under "items".
 */
public class BlackListResponse extends BaseResponse {
    @JSONField(name = "items")
    private List<BlackUserInfo> blackUserInfos;

    public List<BlackUserInfo> getBlackUserInfos() {
        return blackUserInfos;
    }

    public void setBlackUserInfos(List<BlackUserInfo> blackUserInfos) {
        this.blackUserInfos = blackUserInfos;
    }
}
