/*
 * Filled by fastjson: the object under "items" becomes AppointmentUser and the array under its
 * "user" key becomes the list. The error fields come from BaseResponse.
 */
package com.mt.marryyou.module.square.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/user_prepare_list: the users queued for the box.
 */
public class AppointmentUserResponse extends BaseResponse {
    @JSONField(name = "items")
    private AppointmentUser appointmentUser;

    public AppointmentUser getAppointmentUser() {
        return appointmentUser;
    }

    public void setAppointmentUser(AppointmentUser appointmentUser) {
        this.appointmentUser = appointmentUser;
    }

    public static class AppointmentUser implements Serializable {
        /**
         * Null when the "user" key is absent, just as appointmentUser is null without "items";
         * check both levels before iterating.
         */
        @JSONField(name = "user")
        private List<UserInfo> users;

        public List<UserInfo> getUsers() {
            return users;
        }

        public void setUsers(List<UserInfo> users) {
            this.users = users;
        }
    }
}
