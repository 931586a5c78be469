/*
 * Maps the answer's items key onto data, a UserInfo, so getData returns null when the answer has
 * no items.
 */
package com.mt.marryyou.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.main.bean.UserInfo;

/**
 * The answer to a profile update: the user as saved, under "items".
 */
public class EditMessage {
    @JSONField(name = "items")
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
