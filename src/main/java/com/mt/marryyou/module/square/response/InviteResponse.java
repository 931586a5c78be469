/*
 * fastjson reads "items" into Invite and its "user" array into userInfos, the same nesting as
 * AppointmentUserResponse. A missing key gives null at that level, so getInvite() needs a check
 * before getUserInfos().
 */
package com.mt.marryyou.module.square.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/user_invitation_list: the users the box owner may invite.
 */
public class InviteResponse extends BaseResponse {
    @JSONField(name = "items")
    private Invite invite;

    public Invite getInvite() {
        return invite;
    }

    public void setInvite(Invite invite) {
        this.invite = invite;
    }

    public static class Invite implements Serializable {
        @JSONField(name = "user")
        private List<UserInfo> userInfos;

        public List<UserInfo> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfo> userInfos) {
            this.userInfos = userInfos;
        }
    }
}
