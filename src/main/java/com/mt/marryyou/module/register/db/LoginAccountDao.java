/*
 * Singleton access to LoginAccount rows stored through xUtils DbUtils, which is fetched from
 * DbHolder on every call. loadAccounts reads all stored accounts, save inserts or updates one
 * account, and hasAccountWithPhone tests whether any row matches a phone number. Caught database
 * errors are printed and not rethrown, so callers see the fallback value or nothing at all instead
 * of an exception.
 */
package com.mt.marryyou.module.register.db;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;
import com.mt.marryyou.module.register.bean.LoginAccount;
import com.mt.marryyou.utils.DbHolder;

import java.util.ArrayList;
import java.util.List;

public class LoginAccountDao {

    private static class InstanceHolder {
        private static LoginAccountDao instance = new LoginAccountDao();
    }

    private LoginAccountDao() {

    }

    public static LoginAccountDao getInstance() {
        return InstanceHolder.instance;
    }

    public List<LoginAccount> loadAccounts() {
        DbUtils dbUtils = DbHolder.getDbUtils();
        List<LoginAccount> accounts = new ArrayList<>();
        try {
            // If findAll throws, the empty list created above is returned instead.
            accounts = dbUtils.findAll(LoginAccount.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accounts;
    }

    public void save(LoginAccount account) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            // A failed save is only printed, and the caller gets no signal that nothing was
            // stored.
            dbUtils.saveOrUpdate(account);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public boolean hasAccountWithPhone(String phone) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        boolean ret = false;
        // "phone = NULL" never matches
        if (phone == null) {
            return ret;
        }
        // The phone number is passed as a bound argument, not spliced into the SQL text.
        String sql = "select * from " + TableUtils.getTableName(LoginAccount.class) +
                " where phone=?";
        try {
            Cursor cursor = dbUtils.execQuery(new SqlInfo(sql, phone));
            try {
                // Only the existence of a first row matters. The finally block closes the cursor
                // even if moveToNext throws.
                ret = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
