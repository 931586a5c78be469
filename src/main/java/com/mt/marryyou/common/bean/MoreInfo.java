/*
 * Serializable holder of three free texts mapped from family_desc, job_desc and emotion_desc; each
 * is null when its key is missing.
 */
package com.mt.marryyou.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The longer texts of a profile: family, job plan and emotional experience.
 */
public class MoreInfo implements Serializable {
    @JSONField(name = "family_desc")
    private String familyDesc;
    /**
     * The key here is job_desc, while BaseUserInfo reads a similar text from profession_plan, so
     * the two beans do not share keys.
     */
    @JSONField(name = "job_desc")
    private String jobDesc;
    @JSONField(name = "emotion_desc")
    private String emotionDesc;

    public String getFamilyDesc() {
        return familyDesc;
    }

    public void setFamilyDesc(String familyDesc) {
        this.familyDesc = familyDesc;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getEmotionDesc() {
        return emotionDesc;
    }

    public void setEmotionDesc(String emotionDesc) {
        this.emotionDesc = emotionDesc;
    }
}
