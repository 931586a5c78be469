/*
 * fastjson builds this class and, through the JSONField name, reads the JSON key "items" into
 * prefecturePeople.
 */
package com.mt.marryyou.module.explore.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;

/**
 * The answer of /user/user_prefecture_list: one page of a prefecture's users and the paging time
 * (sent back as max_time).
 */
public class PrefecturePeopleResponse extends BaseResponse {
    /**
     * The page reuses the Hunt type of HuntUserResponse, so its users and paging time arrive in
     * that shape.
     */
    @JSONField(name = "items")
    private HuntUserResponse.Hunt prefecturePeople;

    public HuntUserResponse.Hunt getPrefecturePeople() {
        return prefecturePeople;
    }

    public void setPrefecturePeople(HuntUserResponse.Hunt prefecturePeople) {
        this.prefecturePeople = prefecturePeople;
    }
}
