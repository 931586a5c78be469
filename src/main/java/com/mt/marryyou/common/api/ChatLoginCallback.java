/*
 * EMCallBack that writes login success, or the failure code and message, to the error log under
 * the ChatLogin tag; progress reports are ignored.
 */
package com.mt.marryyou.common.api;

import com.easemob.EMCallBack;
import com.mt.marryyou.utils.LogUtils;

/**
 * The outcome of ChatLoginHelper's chat login; it is only logged.
 */
class ChatLoginCallback implements EMCallBack {

    @Override
    public void onSuccess() {
        LogUtils.error("ChatLogin", "login success");
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.error("ChatLogin", "login failed: " + code + " " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
