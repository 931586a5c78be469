/*
 * Plain string holder for the charm request: the photos and the cover travel in phone and email as
 * ready-made JSON text, so callers serialize them before setting and the fields hold strings, not
 * nested objects. All fields start null, and nothing here checks that a form is complete.
 */
package com.mt.marryyou.module.register.filter;

/**
 * Request form of /user/charm (CharmApi). The names are not what they carry: userName holds the
 * token, nickName the about-me text, address the birthday, city the height, occupation the
 * income, birthday the abode, phone the photos' JSON and email the cover's JSON.
 */
public class RegisterForm {
    private String userName;
    private String nickName;
    private String address;
    private String city;
    private String occupation;
    /**
     * Takes the abode, while address takes the birthday; setAddress and setBirthday are easy to
     * mix up.
     */
    private String birthday;
    /**
     * Expects JSON text; a list passed through String.valueOf would not be JSON.
     */
    private String phone;
    private String email;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
