/*
 * Holds one UserInfo set once in the constructor and exposed read-only, since no setter exists.
 */
package com.mt.marryyou.module.square.event;

import com.mt.marryyou.module.main.bean.UserInfo;

public class UserInfoHolder {

    private UserInfo userInfo;

    public UserInfoHolder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
