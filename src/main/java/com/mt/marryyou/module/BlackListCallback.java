/*
 * Receives the blacklist fetched from the chat server and stores it with EMContactManager. It then
 * records in ChatSession whether loading succeeded, so other code can check the loaded flag.
 */
package com.mt.marryyou.module;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMContactManager;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

import java.util.List;

final class BlackListCallback implements EMValueCallBack {

    @Override
    public void onSuccess(Object value) {
        // The raw callback value is cast to a List of usernames.
        saveBlackList((List) value);
    }

    public void saveBlackList(List<String> usernames) {
        EMContactManager.getInstance().saveBlackList(usernames);
        ChatSession.getInstance().setBlackListLoaded(true);
    }

    @Override
    public void onError(int i, String s) {
        ChatSession.getInstance().setBlackListLoaded(false);
    }
}
