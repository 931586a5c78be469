// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, not served): stores entity objects in
// Android's SQLite, one table per class (TableUtils' name), one column per non-static field of a
// plain type (named as the field), keyed by the field "id" or "_id" (an int or long id is
// autoincrement). Tables are made on first save; values always go in as bound parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.table.ColumnUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase database;
    private boolean allowTransaction;

    private DbUtils(DaoConfig config) {
        database = config.context.openOrCreateDatabase(config.dbName, 0, null);
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            // With no upgrade listener, a version change here only records the new version,
            // whereas xUtils 2 drops all tables before setting it.
            if (oldVersion != 0 && config.dbUpgradeListener != null) {
                config.dbUpgradeListener.onUpgrade(this, oldVersion, config.dbVersion);
            }
            database.setVersion(config.dbVersion);
        }
    }

    /**
     * Each call opens a new DbUtils here, whereas xUtils 2 keeps one instance per database name
     * and returns it again for the same name.
     */
    public static DbUtils create(DaoConfig daoConfig) {
        return new DbUtils(daoConfig);
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Inserts an entity without an id (and sets the new id), else replaces the row with its id. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        Field id = idField(type);
        Object idValue = idValue(entity, id);
        beginTransaction();
        try {
            ContentValues values = contentValues(entity, idValue != null);
            if (idValue == null) {
                long rowId = database.insertOrThrow(TableUtils.getTableName(type), null, values);
                if (id.getType() == int.class || id.getType() == Integer.class) {
                    id.set(entity, (int) rowId);
                } else {
                    id.set(entity, rowId);
                }
            } else {
                // A set id always runs a REPLACE here, which inserts the row again if it was
                // deleted. For an autoincrement id, xUtils 2 runs an UPDATE instead, which adds no
                // row.
                database.replaceOrThrow(TableUtils.getTableName(type), null, values);
            }
            setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            endTransaction();
        }
    }

    public synchronized void update(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        Field id = idField(type);
        beginTransaction();
        try {
            database.update(TableUtils.getTableName(type), contentValues(entity, false),
                    ColumnUtils.getColumnNameByField(id) + " = ?", new String[]{String.valueOf(id.get(entity))});
            setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            endTransaction();
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        Field id = idField(type);
        beginTransaction();
        try {
            database.delete(TableUtils.getTableName(type), ColumnUtils.getColumnNameByField(id) + " = ?",
                    new String[]{String.valueOf(id.get(entity))});
            setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            endTransaction();
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return;
        beginTransaction();
        try {
            database.delete(TableUtils.getTableName(entityType), null, null);
            setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            endTransaction();
        }
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        List<T> all = findAll(entityType);
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        if (!tableIsExist(type)) return null;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = execQuery(selector.toSqlInfo())) {
            while (cursor.moveToNext()) {
                result.add(entity(type, cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        try {
            return database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void beginTransaction() {
        if (allowTransaction) database.beginTransaction();
    }

    private void setTransactionSuccessful() {
        if (allowTransaction) database.setTransactionSuccessful();
    }

    private void endTransaction() {
        if (allowTransaction) database.endTransaction();
    }

    private boolean tableIsExist(Class<?> type) throws DbException {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{TableUtils.getTableName(type)})) {
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Class<?> type) throws DbException {
        if (tableIsExist(type)) return;
        Field id = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(TableUtils.getTableName(type)).append("\" (\"")
                .append(ColumnUtils.getColumnNameByField(id)).append("\" ")
                .append(isAutoIncrement(id) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(id.getType()) + " PRIMARY KEY");
        for (Field field : columns(type)) {
            if (field.equals(id)) continue;
            sql.append(", \"").append(ColumnUtils.getColumnNameByField(field)).append("\" ").append(sqlType(field.getType()));
        }
        try {
            database.execSQL(sql.append(")").toString());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) throws DbException {
        Field underscoreId = null;
        for (Field field : columns(type)) {
            if (field.getName().equals("id")) return field;
            if (field.getName().equals("_id")) underscoreId = field;
        }
        if (underscoreId == null) throw new DbException(type.getName() + " has no id field");
        return underscoreId;
    }

    private static boolean isAutoIncrement(Field id) {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /** The id of an entity not saved yet (an autoincrement id of 0) is null. */
    private static Object idValue(Object entity, Field id) throws DbException {
        try {
            Object value = id.get(entity);
            if (value != null && isAutoIncrement(id) && ((Number) value).longValue() == 0) return null;
            return value;
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        // Fields of other types, java.util.Date and java.sql.Date included, get no column here,
        // whereas xUtils 2 stores both date types through its column converters.
        return null;
    }

    private static ContentValues contentValues(Object entity, boolean withId) throws Exception {
        ContentValues values = new ContentValues();
        Field id = idField(entity.getClass());
        for (Field field : columns(entity.getClass())) {
            if (field.equals(id) && !withId) continue;
            String name = ColumnUtils.getColumnNameByField(field);
            Object v = field.get(entity);
            if (v == null) values.putNull(name);
            else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Character) values.put(name, v.toString());
            else if (v instanceof byte[]) values.put(name, (byte[]) v);
            else if (v instanceof Number && !(v instanceof Float || v instanceof Double)) values.put(name, ((Number) v).longValue());
            else if (v instanceof Number) values.put(name, ((Number) v).doubleValue());
            else values.put(name, v.toString());
        }
        return values;
    }

    private static <T> T entity(Class<T> type, Cursor cursor) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        T entity = constructor.newInstance();
        for (Field field : columns(type)) {
            int index = cursor.getColumnIndex(ColumnUtils.getColumnNameByField(field));
            if (index < 0 || cursor.isNull(index)) continue;
            Class<?> t = field.getType();
            if (t == String.class) field.set(entity, cursor.getString(index));
            else if (t == int.class || t == Integer.class) field.set(entity, cursor.getInt(index));
            else if (t == long.class || t == Long.class) field.set(entity, cursor.getLong(index));
            else if (t == short.class || t == Short.class) field.set(entity, cursor.getShort(index));
            else if (t == byte.class || t == Byte.class) field.set(entity, (byte) cursor.getInt(index));
            else if (t == boolean.class || t == Boolean.class) field.set(entity, cursor.getInt(index) == 1);
            else if (t == float.class || t == Float.class) field.set(entity, cursor.getFloat(index));
            else if (t == double.class || t == Double.class) field.set(entity, cursor.getDouble(index));
            else if (t == char.class || t == Character.class) field.set(entity, cursor.getString(index).charAt(0));
            else if (t == byte[].class) field.set(entity, cursor.getBlob(index));
        }
        return entity;
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }
}
