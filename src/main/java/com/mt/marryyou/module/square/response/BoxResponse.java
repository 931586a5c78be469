/*
 * fastjson maps the "items" object onto BoxInfo. Inside it, the "user_house" entry becomes a
 * VideoHouseInfo and the "user" array becomes a list of UserInfo. Any absent key leaves its field
 * null.
 */
package com.mt.marryyou.module.square.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/user_house_info: the box (house) and the users queued for it.
 */
public class BoxResponse extends BaseResponse {
    @JSONField(name = "items")
    private BoxInfo boxInfo;

    public BoxInfo getBoxInfo() {
        return boxInfo;
    }

    public void setBoxInfo(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
    }

    /**
     * BoxInfo has to be Serializable because the whole BoxResponse travels as the extra_key_box
     * extra that BoxSettingActivity reads; a non-serializable member would make that extra fail.
     */
    public static class BoxInfo implements Serializable {
        @JSONField(name = "user_house")
        private VideoHouseInfo houseInfo;
        @JSONField(name = "user")
        private List<UserInfo> userInfos;

        public VideoHouseInfo getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(VideoHouseInfo houseInfo) {
            this.houseInfo = houseInfo;
        }

        public List<UserInfo> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfo> userInfos) {
            this.userInfos = userInfos;
        }
    }
}
