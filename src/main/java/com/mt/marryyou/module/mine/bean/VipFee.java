/*
 * The fields carry no @JSONField, so their snake_case names are the JSON keys. Renaming either
 * field or its accessors would leave it null after parsing.
 */
package com.mt.marryyou.module.mine.bean;

/**
 * The member's fee state from /user/member_fees: status "1" while a membership runs, with its
 * description (the remaining time).
 */
public class VipFee {
    /**
     * The status is compared as text; "1" means a membership is running.
     */
    private String member_fees_status;
    private String member_fees_desc;

    public String getMember_fees_status() {
        return member_fees_status;
    }

    public void setMember_fees_status(String member_fees_status) {
        this.member_fees_status = member_fees_status;
    }

    public String getMember_fees_desc() {
        return member_fees_desc;
    }

    public void setMember_fees_desc(String member_fees_desc) {
        this.member_fees_desc = member_fees_desc;
    }
}
