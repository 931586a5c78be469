/*
 * fastjson reads "sub_title" into subTitle and takes the other keys by field name. Each field is
 * null when its key is missing.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of the VIP service introduction: title, subtitle, icon URL and the page it opens.
 */
public class VipIntroduce {
    private String title;
    @JSONField(name = "sub_title")
    private String subTitle;
    private String icon;
    /**
     * This is the page the row opens, as opposed to icon, which is the image shown in the row.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
