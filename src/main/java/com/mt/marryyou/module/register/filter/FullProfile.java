/*
 * Plain string holder that ProfileEditPresenter.submitProfile passes to ProfileApi.updateProfile.
 * The view submits it after the avatar upload reports its address through showError, so the avatar
 * value exists only after that step. Every value, numbers such as height included, travels as a
 * string, and unset fields stay null. Several fields carry values named by another field, so each
 * setter must be matched to the value it really holds.
 */
package com.mt.marryyou.module.register.filter;

/**
 * Request form of /user/update_info (ProfileApi). The names are not what they carry: height
 * holds the token, weight the avatar, degree the nickname, income the gender, job the birthday,
 * hometown the height, house the income, car the abode, children the marriage time, interest the
 * identity pictures, smoking the native place, drinking the marital status, marriageWish the
 * job, religion the belief, nation drinking, ethnicity smoking, zodiac the children status and
 * bloodType the weight.
 */
public class FullProfile {
    /**
     * Carries the token, so setHeight is not where a height goes.
     */
    private String height;
    private String weight;
    private String degree;
    /**
     * Per the mapping above, income takes the gender and job the birthday; the real income goes to
     * house and the real job to marriageWish.
     */
    private String income;
    private String job;
    /**
     * Takes the height, while height takes the token; setHeight and setHometown are easy to
     * confuse.
     */
    private String hometown;
    private String house;
    private String car;
    private String children;
    /**
     * No setter is declared and no code here assigns it, so getInterest() returns null on
     * instances filled through setters.
     */
    private String interest;
    private String smoking;
    private String drinking;
    private String marriageWish;
    private String religion;
    /**
     * nation carries the drinking answer while drinking carries the marital status; swapping these
     * look-alike setters sends answers to the wrong fields.
     */
    private String nation;
    private String ethnicity;
    private String zodiac;
    /**
     * Takes the weight, while weight takes the avatar.
     */
    private String bloodType;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getInterest() {
        return interest;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getMarriageWish() {
        return marriageWish;
    }

    public void setMarriageWish(String marriageWish) {
        this.marriageWish = marriageWish;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }
}
