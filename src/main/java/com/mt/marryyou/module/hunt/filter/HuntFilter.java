/*
 * Mutable holder for six text search criteria layered on top of whatever PaymentOrder carries:
 * age, height and income ranges, education, marriage status and location. Each setter stores its
 * argument as given, with no parsing, validation or null check, so any format rules belong to the
 * code that fills or reads these values.
 */
package com.mt.marryyou.module.hunt.filter;

import com.mt.marryyou.common.form.PaymentOrder;

public class HuntFilter extends PaymentOrder {
    /**
     * Held as one String; nothing here splits it into a lower and an upper bound.
     */
    private String ageRange;

    private String heightRange;

    private String incomeRange;

    private String education;

    private String marriageStatus;

    private String location;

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

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
