package com.mt.marryyou.module.hunt.bean;

/**
 * A city row of city.db (city_table), with the province it belongs to.
 */
public class City {
    /**
     * Holds only a name and its Province, each with a getter and no setter.
     */
    private String name;
    private Province province;

    public String getName() {
        return name;
    }

    public Province getProvince() {
        return province;
    }
}
