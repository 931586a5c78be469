// Stand-in for xUtils 2's TableUtils (com.lidroid.xutils, not served): the table an entity class
// is stored in, named as xUtils names it (the class's full name with '.' as '_').
package com.lidroid.xutils.db.table;

public class TableUtils {
    public static String getTableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }
}
