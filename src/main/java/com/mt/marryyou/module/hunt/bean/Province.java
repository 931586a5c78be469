package com.mt.marryyou.module.hunt.bean;

/**
 * A province row of city.db (province_table).
 */
public class Province {
    /**
     * Holds a numeric id and a name, each with a getter and no setter.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
