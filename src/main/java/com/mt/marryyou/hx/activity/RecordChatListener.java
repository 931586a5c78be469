/*
 * Callback for a chat-record HTTP request. It logs the server message under the "RecordChat" tag
 * at error level on both success and failure, and changes no state.
 */
package com.mt.marryyou.hx.activity;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.LogUtils;

class RecordChatListener implements HttpUtil.HttpCallback {
    final ChatActivity activity;

    RecordChatListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(String msg, int result) {
        LogUtils.error("RecordChat", msg);
    }

    @Override
    public void onFailure(HttpException e, String msg, int r) {
        LogUtils.error("RecordChat", msg);
    }
}
