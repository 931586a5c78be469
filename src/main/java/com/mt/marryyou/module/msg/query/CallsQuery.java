/*
 * Request parameters that MissedCallsActivity.buildQuery fills with the login token, its current
 * pageIndex and a page size of 10. That code never sets keyword, so keyword stays null there.
 */
package com.mt.marryyou.module.msg.query;

/**
 * A list request: token, page index and size, and the keyword (sent as the max_time cursor).
 */
public class CallsQuery {
    private String token;
    /**
     * Copied from MissedCallsActivity.pageIndex, which requestData resets to 1 before each first
     * load.
     */
    private int pageIndex;
    private int pageSize;
    private String keyword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
