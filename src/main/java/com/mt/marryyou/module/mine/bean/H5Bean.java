/*
 * Serializable, so a whole H5Bean can travel inside an Intent extra to the page that loads it. All
 * String fields stay null until they are set. shareCode is an int, so an unset code reads as 0
 * rather than null.
 */
package com.mt.marryyou.module.mine.bean;

import java.io.Serializable;

/**
 * What an H5 page is opened with: the target URL, where it was opened from and, for an event
 * page, the event id and what sharing it sends.
 */
public class H5Bean implements Serializable {
    /**
     * This is the address the page loads.
     */
    private String targetUrl;
    /**
     * Only a setter is declared for this field; its value is carried along when the object is
     * serialized.
     */
    private String intentFrom;
    private String eventId;
    private String shareTitle;
    private String shareContent;
    private String shareIcon;
    private String shareUrl;
    /**
     * A primitive, so an H5Bean built without setShareCode reports 0.
     */
    private int shareCode;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setIntentFrom(String intentFrom) {
        this.intentFrom = intentFrom;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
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
