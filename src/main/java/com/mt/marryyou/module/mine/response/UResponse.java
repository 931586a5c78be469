/*
 * Response body whose JSON "items" field fastjson parses into a U, alongside the fields inherited
 * from BaseResponse.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.U;

public class UResponse extends BaseResponse {

    @JSONField(name = "items")
    private U u;

    public U getU() {
        return u;
    }

    public void setU(U u) {
        this.u = u;
    }
}
