/*
 * Works out month lengths with Calendar.
 */
package com.mt.marryyou.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * Days in the given month (1-12) of the given year, leap years included: 2000-2 has 29,
     * 1900-2 has 28.
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months run from 0 to 11, hence month - 1; clear removes the current time's
        // fields before the date is set.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
