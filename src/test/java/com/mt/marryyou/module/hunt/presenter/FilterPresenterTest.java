/*
 * Round-trips a Filter through FilterPresenter's storage in the preferences. With nothing saved,
 * loadFilter returns null; after saveFilter, a fresh presenter reads back every field that was
 * set. A new presenter is used for each step, so the values cannot simply live in one object.
 */
package com.mt.marryyou.module.hunt.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.bean.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class FilterPresenterTest {

    @Test
    public void savedFilterComesBackFromThePreferencesAndNoFilterIsNull() {
        assertNull(new FilterPresenter().loadFilter());

        Filter filter = new Filter();
        filter.setAbode("北京-海淀");
        filter.setAnnualIncomeRange("20-50万");
        filter.setHighRange("160-175");
        filter.setAgeRange("25-30");
        filter.setIsHouse(1);
        filter.setIsOnline(1);
        filter.setExtra("x");
        new FilterPresenter().saveFilter(filter);

        Filter loaded = new FilterPresenter().loadFilter();
        assertEquals("北京-海淀", loaded.getAbode());
        assertEquals("20-50万", loaded.getAnnualIncomeRange());
        assertEquals("160-175", loaded.getHighRange());
        assertEquals("25-30", loaded.getAgeRange());
        assertEquals(1, loaded.getIsHouse());
        assertEquals(1, loaded.getIsOnline());
        // isIdentity was never set, so it must come back as the int default 0.
        assertEquals(0, loaded.getIsIdentity());
        assertEquals("x", loaded.getExtra());
    }
}
