// Stand-in for xUtils 2's Selector (com.lidroid.xutils, not served): a query on an entity's
// table with a "column op value" condition; the value is bound as a parameter.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableUtils;

public class Selector {
    private final Class<?> entityType;
    private String where;
    private Object whereValue;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        if (value == null && "=".equals(op)) {
            this.where = columnName + " IS NULL";
        } else {
            this.where = columnName + " " + op + " ?";
            this.whereValue = value;
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public SqlInfo toSqlInfo() {
        String sql = "SELECT * FROM " + TableUtils.getTableName(entityType);
        if (where == null) return new SqlInfo(sql);
        return whereValue == null ? new SqlInfo(sql + " WHERE " + where) : new SqlInfo(sql + " WHERE " + where, whereValue);
    }
}
