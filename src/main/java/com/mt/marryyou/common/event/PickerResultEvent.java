/*
 * Holds one picker result as four final values set in the constructor, and every getter only
 * returns one of them. For example, a range posted as (group, type, "160", "175") gives "160" from
 * getValue1, getMin and getValueStart, and "175" from getValue2, getMax and getValueEnd.
 */
package com.mt.marryyou.common.event;

/**
 * Posted on EventBus by the pickers: the group the opener passed as args_group, the type (the row
 * id passed as args_type) and up to two picked values (a range's start and end, or a province and
 * city). Receivers read each part under several names; every name reaches the one value.
 */
public class PickerResultEvent {
    private final int group;
    private final int type;
    private final String value1;
    private final String value2;

    public PickerResultEvent(int group, int type, String value1, String value2) {
        this.group = group;
        this.type = type;
        this.value1 = value1;
        this.value2 = value2;
    }

    public int getGroup() {
        return group;
    }

    /**
     * Another name for the group, not for the type.
     */
    public int getResultType() {
        return group;
    }

    public int getType() {
        return type;
    }

    /**
     * getViewId and getId both return the type, just as getType does.
     */
    public int getViewId() {
        return type;
    }

    public int getId() {
        return type;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue() {
        return value1;
    }

    public String getResult() {
        return value1;
    }

    public String getValueStart() {
        return value1;
    }

    public String getMin() {
        return value1;
    }

    /**
     * The province and city share value1 and value2 with a range's ends. Which meaning applies
     * depends only on the picker that posted the event.
     */
    public String getProvince() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getSecondValue() {
        return value2;
    }

    public String getValueEnd() {
        return value2;
    }

    public String getMax() {
        return value2;
    }

    public String getCity() {
        return value2;
    }

    public String getArea() {
        return value2;
    }
}
