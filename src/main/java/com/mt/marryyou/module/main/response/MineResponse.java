/*
 * Response of the own-profile request: the BaseResponse status plus the user's UserInfo read from
 * items into mine, which is null if items is absent.
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * The answer of /user/info: the logged-in user's own profile.
 */
public class MineResponse extends BaseResponse {
    @JSONField(name = "items")
    private UserInfo mine;

    public UserInfo getMine() {
        return mine;
    }

    public void setMine(UserInfo mine) {
        this.mine = mine;
    }
}
