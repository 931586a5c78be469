// Stand-in for the EaseMob chat SDK's com.easemob.EMValueCallBack (not served): a callback that
// hands back a value, as joinChatRoom does with the room.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
