/*
 * Writes rows to and reads rows from province_table through a SQLiteDatabase passed in by the
 * caller. Inserting a province stores both its name and its id. The same id is the value CityDao
 * stores in province_id, so a province name can be turned into an id here and then into city names
 * in CityDao. getProvinceId looks up an id by exact name, and getProvinceNames lists every name
 * after removing line breaks and outer whitespace.
 */
package com.mt.marryyou.module.hunt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mt.marryyou.module.hunt.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDao
{
    public static final String TABLE_NAME = "province_table";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";

    public ProvinceDao(SQLiteDatabase database) {
        super();
        this.database = database;
    }

    private SQLiteDatabase database;

    /**
     * Unlike CityDao, the id is written explicitly, so each province keeps the id that its cities
     * refer to.
     */
    public void insertProvinces(List<Province> provinces) {
        for (Province province : provinces) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_NAME, province.getName());
            contentValues.put(COLUMN_ID, province.getId());
            database.insert(TABLE_NAME, null, contentValues);
        }
    }

    public int getProvinceId(String name) {
        // The name is bound through the "?" placeholder rather than placed in the SQL text, so
        // quotes in a name cannot change the query.
        String sql = "select " + COLUMN_ID + " from " + TABLE_NAME + " where " + COLUMN_NAME + " = ?";
        // String.valueOf turns a null name into the text "null", so a null name searches for that
        // literal name.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(name)});
        try {
            // The loop returns on the first row, so if several provinces share a name, the first
            // row SQLite returns wins.
            while (cursor.moveToNext()) {
                return cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
            }
            // Returned when no row has that name.
            return 0;
        } finally {
            cursor.close();
        }
    }

    public ArrayList<String> getProvinceNames() {
        ArrayList<String> provinceNamesList = new ArrayList<>();
        // There is no ORDER BY, so names come back in whatever order SQLite reads the rows.
        String sql = "select * from " + TABLE_NAME;
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            String provinceName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            // Line breaks are removed before trimming, so "Shandong\n " becomes "Shandong".
            if (provinceName.contains("\n")) {
                provinceName = provinceName.replace("\n", "");
            }
            provinceNamesList.add(provinceName.trim());
        }
        cursor.close();
        return provinceNamesList;
    }
}
