/*
 * Payment order form that also carries one search keyword, set and read exactly as given.
 */
package com.mt.marryyou.module.main.form;

import com.mt.marryyou.common.form.PaymentOrder;

public class KeywordBean extends PaymentOrder {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
