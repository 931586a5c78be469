// Stand-in for xUtils 2's ColumnUtils (com.lidroid.xutils, not served): a field's column is named
// as the field.
package com.lidroid.xutils.db.table;

import java.lang.reflect.Field;

public class ColumnUtils {
    public static String getColumnNameByField(Field field) {
        return field.getName();
    }
}
