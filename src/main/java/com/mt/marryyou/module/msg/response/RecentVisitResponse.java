/*
 * Response body parsed by fastjson: the JSON "items" object becomes a HuntUserResponse.Hunt, and
 * BaseResponse holds the common fields.
 */
package com.mt.marryyou.module.msg.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.HuntUserResponse;

/**
 * The answer of /user/visit_me and /user/video_missed_list: one page of users and the paging time (sent back as max_time).
 */
public class RecentVisitResponse extends BaseResponse {
    /**
     * The annotation binds the JSON name items to this field.
     */
    @JSONField(name = "items")
    private HuntUserResponse.Hunt recentVisit;

    public HuntUserResponse.Hunt getRecentVisit() {
        return recentVisit;
    }

    public void setRecentVisit(HuntUserResponse.Hunt recentVisit) {
        this.recentVisit = recentVisit;
    }
}
