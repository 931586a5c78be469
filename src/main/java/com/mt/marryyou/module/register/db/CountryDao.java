/*
 * Reads and writes dialing-code rows in the country_codes table of a SQLiteDatabase supplied by
 * the caller. saveCountries inserts one row per Country with its name, code and letter.
 * loadCountries rebuilds a Country from each row whose code is not null. Both do nothing when the
 * database is closed, and this class never opens or closes it.
 */
package com.mt.marryyou.module.register.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mt.marryyou.module.register.bean.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  国家/地区号码工具类
 */
public class CountryDao {

    public static final String TABLE_NAME = "country_codes";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_LETTER = "letter";

    private SQLiteDatabase database;

    public CountryDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Rows are inserted one at a time, with no transaction and no duplicate check, so saving the
     * same list twice calls insert twice for each country. A closed database turns the call into a
     * silent no-op.
     */
    public void saveCountries(List<Country> countries) {
        if (database.isOpen()) {
            for (Country country : countries) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME, country.getCountryNameCN());
                values.put(COLUMN_CODE, country.getDialingCode());
                values.put(COLUMN_LETTER, country.getLetter());
                database.insert(TABLE_NAME, null, values);
            }
        }
    }


    /**
     * 数据库查询地区号码信息
     */
    public List<Country> loadCountries() {
        Cursor cursor = null;
        List<Country> countries = new ArrayList<>();
        if (database.isOpen()) {
            try {
                // Rows with a null code are left out, so each returned Country has a non-null
                // dialing code.
                cursor = database.rawQuery("select * from country_codes where code is not null", null);
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so the table's column order does not matter.
                    String letter = cursor.getString(cursor.getColumnIndex(COLUMN_LETTER));
                    String code = cursor.getString(cursor.getColumnIndex(COLUMN_CODE));
                    String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                    Country country = new Country();
                    country.setLetter(letter);
                    country.setCountryNameCN(name);
                    country.setDialingCode(code);
                    countries.add(country);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on both the normal path and the error path; it stays null
                // if rawQuery itself threw.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        // The result is never null; a closed database or no matching rows gives an empty list.
        return countries;
    }
}
