/*
 * Builds LoginUser objects from server responses. After registration it creates a new object
 * holding only uid, token and create time. After login it starts from the user already stored by
 * LoginUserDao when there is one, so any field not overwritten below keeps its stored value.
 * Either method throws NullPointerException if a step in the getter chains returns null.
 */
package com.mt.marryyou.common.mapper;

import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.response.RegisterResponse;

/**
 * {@link LoginUser} object mapper
 */
public class LoginUserMapper {
    public static LoginUser fromRegisterResponse(RegisterResponse response) {
        LoginUser loginUser = new LoginUser();
        // Reads the same nested BaseUserInfo three times, once per field.
        loginUser.setUid(response.getUserInfo().getBaseUserInfo().getUid());
        loginUser.setToken(response.getUserInfo().getBaseUserInfo().getToken());
        loginUser.setCreateTime(response.getUserInfo().getBaseUserInfo().getCreateTime());
        return loginUser;
    }

    public static LoginUser fromLoginResponse(LoginResponse response) {
        // Updates the stored object in place; saving it again is left to the caller.
        LoginUser loginUser = LoginUserDao.getInstance().findUser();
        //如果数据库已经有信息，更新信息，如果不存在信息，创建新的LoginUser对象
        if (loginUser == null) {
            loginUser = new LoginUser();
        }
        BaseUserInfo userInfo = response.getLoginUser().getBaseUserInfo();
        loginUser.setUid(userInfo.getUid());
        loginUser.setToken(userInfo.getToken());
        loginUser.setCreateTime(userInfo.getCreateTime());
        loginUser.setName(userInfo.getName());
        // Member status and photo count come from the status object, not from BaseUserInfo.
        loginUser.setOldMember(response.getLoginUser().getStatus().getOldMember());
        loginUser.setGender(userInfo.getGender());
        loginUser.setPhotoCount(response.getLoginUser().getStatus().getPhoto_count());
        // The avatar URL sits three levels deep, so a user with no avatar or image makes this line
        // throw.
        loginUser.setAvatar(userInfo.getAvatar().getImg().getUrl());
        return loginUser;
    }
}
