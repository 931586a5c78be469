/*
 * Stores the logged-in user as a LoginUser row through the shared DbUtils from DbHolder, behind
 * one lazily created instance. findUser reads the first row. The avatar and old-member updaters
 * load that row, change one field and write it back through update. Every database error is
 * printed and logged rather than thrown, so callers see a null result or an unchanged row instead
 * of an exception.
 */
package com.mt.marryyou.common.dao;

import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.utils.DbHolder;

public class LoginUserDao {

    /**
     * Private so that the only instance is the one SingletonHolder creates.
     */
    private LoginUserDao() {

    }

    public static LoginUserDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void update(LoginUser user) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            dbUtils.update(user);
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("updateAvatar", "dbexception");
        }
    }

    /**
     * Does nothing when no user is stored, because findUser then returns null.
     */
    public void updateAvatar(String ava) {
        LoginUser user = LoginUserDao.getInstance().findUser();
        if (user == null) {
            return;
        }
        user.setAvatar(ava);
        LoginUserDao.getInstance().update(user);
    }

    public void updateOldMember(int type) {
        LoginUser user = LoginUserDao.getInstance().findUser();
        if (user == null) {
            return;
        }
        user.setOldMember(type);
        LoginUserDao.getInstance().update(user);
    }


    /**
     * saveOrUpdate inserts or replaces the row, and clearLoginUser runs only when that succeeds
     * because an exception skips it.
     */
    public void save(LoginUser loginUser) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            dbUtils.saveOrUpdate(loginUser);
            MYApplication.getInstance().clearLoginUser(); // the app's copy is the stored user again
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("LoginDao", "save exception");
        }
    }

    /**
     * Returns null both when the table is empty and when the query fails.
     */
    public LoginUser findUser() {
        DbUtils dbUtils = DbHolder.getDbUtils();
        LoginUser result = null;
        try {
            result = dbUtils.findFirst(LoginUser.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Deletes every stored LoginUser row.
     */
    public void clearUsers(String airUserId) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            dbUtils.deleteAll(LoginUser.class);
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("LoginDao", "dropTable exception");
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class first loads, on the first getInstance call,
     * and JVM class initialization makes that happen exactly once.
     */
    private static class SingletonHolder {
        private static LoginUserDao INSTANCE = new LoginUserDao();
    }
}
