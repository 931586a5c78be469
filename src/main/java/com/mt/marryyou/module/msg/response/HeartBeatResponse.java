package com.mt.marryyou.module.msg.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/liked_me and /user/like_list: one page of users and the paging time (sent back as max_time).
 */
public class HeartBeatResponse extends BaseResponse {
    @JSONField(name = "items")
    private HeartBeat heartBeat;

    public HeartBeat getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(HeartBeat heartBeat) {
        this.heartBeat = heartBeat;
    }

    public static class HeartBeat implements Serializable {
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
