/*
 * Writes rows to and reads rows from city_table through a SQLiteDatabase passed in by the caller.
 * Inserting a city stores only its name and its province's id, so the id column is left to the
 * table itself. Reading returns the names of every city whose province_id matches, with each name
 * cleaned of line breaks and outer whitespace, so values written by insertCities can be listed per
 * province.
 */
package com.mt.marryyou.module.hunt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mt.marryyou.module.hunt.bean.City;

import java.util.ArrayList;
import java.util.List;

public class CityDao
{
    public static final String TABLE_NAME = "city_table";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PROVINCE_ID = "province_id";

    private SQLiteDatabase database;

    public CityDao(SQLiteDatabase database) {
        super();
        this.database = database;
    }


    /**
     * Rows are inserted one at a time in list order, and an empty list inserts nothing.
     */
    public void insertCities(List<City> cities) {

        for (City city : cities) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_NAME, city.getName());
            // Every city must have a non-null province, because its id is read here.
            contentValues.put(COLUMN_PROVINCE_ID, city.getProvince().getId());
            database.insert(TABLE_NAME, null, contentValues);
        }

    }

    public ArrayList<String> getCityNamesByProvince(int proviceId) {
        ArrayList<String> cityNamesList = new ArrayList<>();
        // proviceId is an int, so it is placed directly in the SQL text rather than bound as an
        // argument.
        String sql = "select * from " + TABLE_NAME + " where " + COLUMN_PROVINCE_ID + " = " + proviceId;
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            String cityName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            // Line breaks are removed before the trim, so " Jinan\n" becomes "Jinan"; trim alone
            // would leave line breaks inside a name untouched.
            if (cityName.contains("\n")) {
                cityName = cityName.replace("\n", "");
            }
            cityNamesList.add(cityName.trim());
        }
        cursor.close();
        return cityNamesList;
    }
}
