/*
 * Plain holder filled by RegisterDialogFragment.sendCode and read through its getters by the SMS
 * request code; every value is a string, the seconds timestamp included. education has only a
 * setter, so no caller can read it back through this class.
 */
package com.mt.marryyou.module.register.filter;

/**
 * Request form of an SMS code request (/sms/register, /sms/find_password). The names are not
 * what they carry: houseState holds the country code, carState the phone, hobby the request time
 * in seconds, salary the device ifa, marriageState the signature and education the app version
 * (not sent).
 */
public class ExtendedRegisterForm {
    private String houseState;
    private String carState;
    private String hobby;
    private String salary;
    /**
     * Holds EncryptUtil.encrypt's output over the sign key and the other values, so changing
     * carState, hobby or salary after signing leaves it stale.
     */
    private String marriageState;
    private String education;

    public String getHouseState() {
        return houseState;
    }

    public void setHouseState(String houseState) {
        this.houseState = houseState;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getMarriageState() {
        return marriageState;
    }

    public void setMarriageState(String marriageState) {
        this.marriageState = marriageState;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
