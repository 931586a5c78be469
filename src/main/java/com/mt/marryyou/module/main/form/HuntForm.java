/*
 * Request form for the hunt list, extending PaymentOrder for the shared fields. Callers set paging
 * through setPageIndex and setPageSize, which write the page and count fields that getPage and
 * getCount read back.
 */
package com.mt.marryyou.module.main.form;

import com.mt.marryyou.common.form.PaymentOrder;
import com.mt.marryyou.module.hunt.bean.Filter;

/**
 * The hunt list query: paging (page index and page size), whether to force a refresh, where the
 * load comes from, and the user's filter, besides the shared form fields.
 */
public class HuntForm extends PaymentOrder {
    private int page;
    private int count;
    private boolean forceRefresh;
    private int loadFrom;
    private Filter filter;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Does the same as setPage; both write page, so the last call wins.
     */
    public void setPageIndex(int pageIndex) {
        this.page = pageIndex;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores into count; there is no setCount, so this is the only way count changes.
     */
    public void setPageSize(int pageSize) {
        this.count = pageSize;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public int getLoadFrom() {
        return loadFrom;
    }

    public void setLoadFrom(int loadFrom) {
        this.loadFrom = loadFrom;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}
