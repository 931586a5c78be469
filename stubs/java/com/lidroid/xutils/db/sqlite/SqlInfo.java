// Stand-in for xUtils 2's SqlInfo (com.lidroid.xutils, not served): SQL with its bound values.
package com.lidroid.xutils.db.sqlite;

public class SqlInfo {
    private final String sql;
    private final Object[] bindArgs;

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public String getSql() {
        return sql;
    }

    public String[] getBindArgsAsStrArray() {
        String[] args = new String[bindArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = bindArgs[i] == null ? null : bindArgs[i].toString();
        }
        return args;
    }
}
