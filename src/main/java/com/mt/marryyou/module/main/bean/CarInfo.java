/*
 * Plain data holder for the car part of a user's verification, filled by fastjson from the server
 * JSON and read through getters and setters that hold no logic. Being Serializable, it can be
 * written with Java serialization together with the bean that holds it. Every field stays null or
 * 0 until it is set or parsed.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.bean.Car;

import java.io.Serializable;
import java.util.List;

/**
 * Car verification of a user: the state (title), how many, the brand, a description, the user's
 * remark, the photos and the review state.
 */
public class CarInfo implements Serializable {
    private String title;
    private int number;
    /**
     * Parsed from, and written to, the JSON key car_brand rather than brand; the unannotated
     * fields use their own names as keys.
     */
    @JSONField(name = "car_brand")
    private String brand;
    private String desc;
    private String mark;
    private List<Car> cars;
    /**
     * The review state comes under the key car_auth; Auth is the same type the education, house
     * and identity beans use.
     */
    @JSONField(name = "car_auth")
    private Auth carAuth;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<Car> getCars() {
        return cars;
    }

    public void setCars(List<Car> cars) {
        this.cars = cars;
    }

    public Auth getCarAuth() {
        return carAuth;
    }

    public void setCarAuth(Auth carAuth) {
        this.carAuth = carAuth;
    }
}
