/*
 * Lazily creates one shared xUtils database handle for "MY.db" at schema version 3. DbUpgrader
 * migrates older versions, and transactions are enabled.
 */
package com.mt.marryyou.utils;

import com.lidroid.xutils.DbUtils;
import com.mt.marryyou.app.MYApplication;

public class DbHolder {
	private static DbUtils dbUtils;

	/**
	 * Synchronized so that concurrent first calls build only one instance; every later call
	 * returns the cached handle.
	 */
	public static synchronized DbUtils getDbUtils() {
		if (dbUtils == null) {
			DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(MYApplication.getInstance());
			daoConfig.setDbName("MY.db");
			daoConfig.setDbVersion(3);
			daoConfig.setDbUpgradeListener(new DbUpgrader());
			dbUtils = DbUtils.create(daoConfig);
			dbUtils.configAllowTransaction(true);
		}
		return dbUtils;
	}
}
