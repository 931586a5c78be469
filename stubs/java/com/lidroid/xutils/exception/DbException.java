// Stand-in for xUtils 2's DbException (com.lidroid.xutils, not served): a failed database call.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
