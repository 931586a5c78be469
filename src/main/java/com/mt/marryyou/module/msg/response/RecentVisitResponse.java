package com.mt.marryyou.module.msg.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/visit_me and /user/video_missed_list: one page of users and the paging time (sent back as max_time).
 */
public class RecentVisitResponse extends BaseResponse {
    @JSONField(name = "items")
    private RecentVisit recentVisit;

    public RecentVisit getRecentVisit() {
        return recentVisit;
    }

    public void setRecentVisit(RecentVisit recentVisit) {
        this.recentVisit = recentVisit;
    }

    public static class RecentVisit implements Serializable {
        @JSONField(name = "max_time")
        private String timestamp;
        @JSONField(name = "user")
        private List<UserInfo> userInfos;

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public List<UserInfo> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfo> userInfos) {
            this.userInfos = userInfos;
        }
    }
}
