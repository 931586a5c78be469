/*
 * Plain holder for one recommendation page request: string fields for token, gender, coordinates
 * and paging time, int fields for page and count. setMaxTime and setNickname write the same field,
 * so whichever runs last wins.
 */
package com.mt.marryyou.module.register.filter;

/**
 * Request form of /user/recommendedlist (TodayRecommendApi). The names are not what they carry:
 * keyword holds the token, region the gender, startDate the latitude, endDate the longitude,
 * minAge the page, maxAge the count and nickname the paging time.
 */
public class SearchCondition {
    private String keyword;
    private String region;
    /**
     * The latitude is kept as text, so no rounding happens here.
     */
    private String startDate;
    private String endDate;
    /**
     * Page number; 0 when never set.
     */
    private int minAge;
    /**
     * Count per page; 0 when never set.
     */
    private int maxAge;
    private String nickname;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The paging time (max_time); it travels in the nickname slot, which the Api sends as
     * "timestamp".
     */
    public void setMaxTime(String maxTime) {
        // Shares the field with setNickname: setMaxTime("t1") followed by setNickname("x") leaves
        // "x" as the paging time.
        this.nickname = maxTime;
    }
}
