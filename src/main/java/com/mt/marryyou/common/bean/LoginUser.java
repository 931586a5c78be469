/*
 * Flat record of the signed-in user. Unlike BaseUserInfo, the avatar is a plain string and there
 * are no nested beans, so every field is a single storable value.
 */
package com.mt.marryyou.common.bean;

/**
 * The signed-in user, kept as the one row of its table in MY.db (LoginUserDao). The column
 * names are the field names; DbUpgrader adds oldMember by reflection on that field. id is the
 * row's key, the same for every user: saving a user replaces the stored one.
 */
public class LoginUser {
    /**
     * Starts at 1 in every instance and has no setter, so every LoginUser built here carries the
     * same key.
     */
    private int id = 1;
    private String uid;
    private String token;
    private long createTime;
    private String name;
    /**
     * gender, oldMember and photoCount are ints that read 0 when never set; there is no -1 marker
     * as in BaseUserInfo.
     */
    private int gender;
    private String avatar;
    private String phone;
    private int oldMember;
    private int photoCount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getOldMember() {
        return oldMember;
    }

    public void setOldMember(int oldMember) {
        this.oldMember = oldMember;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
