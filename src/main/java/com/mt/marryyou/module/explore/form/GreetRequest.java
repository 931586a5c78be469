/*
 * Form for a greeting call. ExploreApi sends pid and toUid from here, and token and version from
 * getters declared in PaymentOrder.
 */
package com.mt.marryyou.module.explore.form;

import com.mt.marryyou.common.form.PaymentOrder;

/**
 * 打招呼请求
 */
public class GreetRequest extends PaymentOrder {

    private String pid;
    private String toUid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }
}
