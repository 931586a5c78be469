/*
 * Same getter and setter pattern as HuntFilter, but limited to four criteria: age, height and
 * income ranges plus education, without marriage status or location. It also extends PaymentOrder
 * but is not related to HuntFilter by inheritance, and its setters store values unchecked, null
 * included.
 */
package com.mt.marryyou.module.hunt.filter;

import com.mt.marryyou.common.form.PaymentOrder;

public class HuntFilterLite extends PaymentOrder {
    private String ageRange;

    private String heightRange;

    private String incomeRange;

    private String education;

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getHeightRange() {
        return heightRange;
    }

    public void setHeightRange(String heightRange) {
        this.heightRange = heightRange;
    }

    public String getIncomeRange() {
        return incomeRange;
    }

    public void setIncomeRange(String incomeRange) {
        this.incomeRange = incomeRange;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
