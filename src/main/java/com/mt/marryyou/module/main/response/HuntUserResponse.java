/*
 * Response of the hunt list request: items is read into the nested Hunt, which pairs the page's
 * users with the max_time value kept for paging.
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/user_list: one page of users and the paging time (sent back as max_time).
 */
public class HuntUserResponse extends BaseResponse {
    @JSONField(name = "items")
    private Hunt hunt;

    public Hunt getHunt() {
        return hunt;
    }

    public void setHunt(Hunt hunt) {
        this.hunt = hunt;
    }

    public static class Hunt implements Serializable {
        /**
         * Kept as an unparsed String, so the value is passed on in whatever form it arrives.
         */
        @JSONField(name = "max_time")
        private String timestamp;
        /**
         * The users come under the key user, in the singular, even though the value is a list.
         */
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
