/*
 * Filled by RegisterDialogFragment.register and handed to RegisterPresenter.register. Every value
 * is a string, the country code included ("86" from that dialog), and the password sits here as
 * plain text for as long as the object lives.
 */
package com.mt.marryyou.module.register.filter;

/**
 * Request form of /public/register (RegisterApi). The names are not what they carry: age holds
 * the country code, hometown the phone, workplace the password, occupation the SMS code, school
 * the configure value, email the app id and phone the SMS channel.
 */
public class ProfileSummary {
    private String age;
    private String hometown;
    private String workplace;
    /**
     * Takes the SMS code as typed, after trimming.
     */
    private String occupation;
    private String school;
    /**
     * RegisterDialogFragment stores MYApplication's getChannel() value here.
     */
    private String email;
    private String phone;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
