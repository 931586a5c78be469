package com.mt.marryyou.module.explore.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/user_prefecture_list: one page of a prefecture's users and the paging time
 * (sent back as max_time).
 */
public class PrefecturePeopleResponse extends BaseResponse {
    @JSONField(name = "items")
    private PrefecturePeople prefecturePeople;

    public PrefecturePeople getPrefecturePeople() {
        return prefecturePeople;
    }

    public void setPrefecturePeople(PrefecturePeople prefecturePeople) {
        this.prefecturePeople = prefecturePeople;
    }

    public static class PrefecturePeople implements Serializable {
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
