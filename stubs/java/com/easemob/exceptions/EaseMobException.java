// Stand-in for the EaseMob chat SDK's com.easemob.exceptions.EaseMobException (not served): thrown
// by the SDK calls that can fail, e.g. reading a message attribute that is not there.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
