/*
 * A fastjson-mapped bean: the annotated fields take snake_case JSON keys, and the rest match by
 * field name. Being Serializable, a whole event can go into an Intent extra or a Bundle.
 */
package com.mt.marryyou.module.hunt.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.module.register.bean.Img;

import java.io.Serializable;

/**
 * One event (活动) of the event list and banner: its text, picture, link target, times in epoch
 * seconds as text, and what sharing it carries.
 */
public class HuoDong implements Serializable {
    /**
     * id, title, content and target have no annotation, so their JSON keys are their field names.
     */
    private String id;
    private String title;
    private String content;
    private String target;
    /**
     * Kept as text, not a number, so a caller parses it before comparing times.
     */
    @JSONField(name = "create_time")
    private String createTime;
    /**
     * Uses the same text form as createTime.
     */
    @JSONField(name = "end_time")
    private String endTime;
    /**
     * The event picture is an Img object, not a plain string.
     */
    private Img pic;
    /**
     * A separate image from pic, used when sharing, held as a String.
     */
    @JSONField(name = "share_image")
    private String shareImage;
    @JSONField(name = "share_url")
    private String shareUrl;
    /**
     * An int code; this class gives its values no meaning.
     */
    @JSONField(name = "share_code")
    private int shareCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Img getPic() {
        return pic;
    }

    public void setPic(Img pic) {
        this.pic = pic;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShareCode() {
        return shareCode;
    }

    public void setShareCode(int shareCode) {
        this.shareCode = shareCode;
    }
}
