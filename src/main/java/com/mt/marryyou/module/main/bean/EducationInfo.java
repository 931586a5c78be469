/*
 * Data holder for the education part of a user's verification, filled by fastjson and read through
 * plain accessors. The diploma photos reuse Photo and the review state reuses Auth, as in the
 * other verification beans.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Education verification of a user: the university, a description, the diploma photos and the
 * review state.
 */
public class EducationInfo implements Serializable {
    /**
     * Mapped to the JSON key university_name; the other fields use their own names as keys.
     */
    @JSONField(name = "university_name")
    private String universityName;
    private String desc;
    /**
     * Each entry is a Photo whose img carries the image url.
     */
    private List<Photo> educations;
    private Auth auth;

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Photo> getEducations() {
        return educations;
    }

    public void setEducations(List<Photo> educations) {
        this.educations = educations;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }
}
