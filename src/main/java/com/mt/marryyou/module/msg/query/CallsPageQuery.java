/*
 * Mutable request parameters for a paged call: login token, version string, page number, page size
 * and keyword. The ints start at 0 and the strings at null until a setter runs.
 */
package com.mt.marryyou.module.msg.query;

/**
 * A request with token, version, page, page size and keyword; SetupHelloApi.editGreetings decides
 * what each field is sent as.
 */
public class CallsPageQuery {
    private String token;
    private String version;
    /**
     * Nothing here keeps page or pageSize positive or ties one to the other; callers set both.
     */
    private int page;
    private int pageSize;
    private String keyword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
