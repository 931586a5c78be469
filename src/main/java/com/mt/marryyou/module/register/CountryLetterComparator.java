/*
 * Orders countries by their letter string with String.compareTo, so "#" sorts ahead of "A" through
 * "Z".
 */
package com.mt.marryyou.module.register;

import com.mt.marryyou.module.register.bean.Country;

import java.util.Comparator;

class CountryLetterComparator implements Comparator {
    final CountryCodesActivity activity;
    CountryLetterComparator(CountryCodesActivity activity) {
        this.activity=activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator: each argument is cast to Country, and any other element type throws
        // ClassCastException.
        return compareByLetter((Country)lhs, (Country)rhs);
    }
    public int compareByLetter(Country a, Country b){
        return a.getLetter().compareTo(b.getLetter());
    }
}
