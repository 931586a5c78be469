/*
 * Migrates the xUtils database by adding columns with ALTER TABLE, choosing steps by oldVersion
 * alone. From version 1 it adds LoginUser's oldMember column and Contact's draft and gender
 * columns; from version 2 it adds only the two Contact columns. Table and column names come from
 * the bean classes, with each field looked up by its name, so a missing field throws and is caught
 * like a failed statement.
 */
package com.mt.marryyou.utils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.ColumnUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.module.msg.bean.Contact;

import java.lang.reflect.Field;

final class DbUpgrader implements DbUtils.DbUpgradeListener {
    @Override public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        // newVersion is never read. Each case ends with break, so a database at version 1 does not
        // also run the version 2 steps.
        switch (oldVersion) {
            case 1: {
                // Each statement has its own try, so a failure skips only that column;
                // the exception is only printed and the upgrade still completes.
                try {
                    Field oldMember = LoginUser.class.getDeclaredField("oldMember");
                    // oldMember is added as an integer defaulting to 1, so rows that existed
                    // before the upgrade read 1 for it.
                    String sql =
                        "ALTER TABLE " + TableUtils.getTableName(LoginUser.class) + " ADD column "+ ColumnUtils.getColumnNameByField(oldMember)+" integer default 1";
                    LogUtils.error("MYDBUtils", "sql:" + sql);
                    db.getDatabase().execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Field draft = Contact.class.getDeclaredField("draft");
                    String sql = "ALTER TABLE " + TableUtils.getTableName(Contact.class) + " ADD column " + ColumnUtils.getColumnNameByField(draft) + " text";
                    LogUtils.error("MYDBUtils", "sql:" + sql);
                    db.getDatabase().execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Field gender = Contact.class.getDeclaredField("gender");
                    String sql = "ALTER TABLE " + TableUtils.getTableName(Contact.class) + " ADD column " + ColumnUtils.getColumnNameByField(gender) + " text";
                    LogUtils.error("MYDBUtils", "sql:" + sql);
                    db.getDatabase().execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2:{
                // Unlike case 1, both statements share one try. If adding draft throws, the gender
                // column is not attempted, and the exception is only printed.
                try {
                    Field draft = Contact.class.getDeclaredField("draft");
                    String sql = "ALTER TABLE " + TableUtils.getTableName(Contact.class) + " ADD column " + ColumnUtils.getColumnNameByField(draft) + " text";
                    LogUtils.error("MYDBUtils", "sql:" + sql);
                    db.getDatabase().execSQL(sql);
                    Field gender = Contact.class.getDeclaredField("gender");
                    sql = "ALTER TABLE " + TableUtils.getTableName(Contact.class) + " ADD column " + ColumnUtils.getColumnNameByField(gender) + " text";
                    LogUtils.error("MYDBUtils", "sql:" + sql);
                    db.getDatabase().execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any other oldVersion, including the current version 3, makes no schema change.
            default:
                break;
        }
    }
}
