/*
 * fastjson maps the "black_user" key onto the nested BlackUser. Inside BlackUser, the fields
 * without @JSONField take the JSON key of their own name, so renaming uid, name, age or avatar
 * would stop them from being filled. Fields whose key is missing from the JSON stay null.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.main.bean.Photo;

/**
 * One entry of /user/blacklist: the blocked user under "black_user".
 */
public class BlackUserInfo {
    @JSONField(name = "black_user")
    private BlackUser blackUser;

    public BlackUser getBlackUser() {
        return blackUser;
    }

    public void setBlackUser(BlackUser blackUser) {
        this.blackUser = blackUser;
    }

    /**
     * The blocked user: uid, name, age, avatar and when it was blocked ("create_time", epoch
     * seconds as text).
     */
    public static class BlackUser {
        /**
         * The uid is kept as text, so ids must be compared with equals rather than ==.
         */
        private String uid;
        private String name;
        /**
         * The age is text exactly as received; a caller that needs a number must parse it and
         * handle a null or non-numeric value.
         */
        private String age;
        /**
         * The avatar is a nested Photo object rather than a plain URL string.
         */
        private Photo avatar;
        @JSONField(name = "create_time")
        private String createTime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public Photo getAvatar() {
            return avatar;
        }

        public void setAvatar(Photo avatar) {
            this.avatar = avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
