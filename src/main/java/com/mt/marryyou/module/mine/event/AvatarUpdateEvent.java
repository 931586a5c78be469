/*
 * Event carrying the new cover image. Values are given only in the constructor and there are no
 * setters, so receivers read what the poster set.
 */
package com.mt.marryyou.module.mine.event;

/**
 * Posted when the cover image changed: its URL and the id of the wall photo it was taken from
 * (empty when it was not taken from the wall), both fixed at construction.
 */
public class AvatarUpdateEvent {
    private String url;
    /**
     * This is empty rather than null when the image did not come from the wall, so receivers test
     * for emptiness.
     */
    private String coverImageId;

    public AvatarUpdateEvent(String url, String coverImageId) {
        this.url = url;
        this.coverImageId = coverImageId;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverImageId() {
        return coverImageId;
    }
}
