/*
 * Turns a chat disconnection code into a reaction on MainActivity. A removed account gets the
 * removal dialog, and a login elsewhere gets the conflict dialog.
 */
package com.mt.marryyou.module;

import android.util.Log;

import com.easemob.util.NetUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

class ConnectionErrorRunnable implements Runnable {
    final MainActivity.ConnectionListener handler;
    final int code;

    ConnectionErrorRunnable(MainActivity.ConnectionListener target, int code) {
        this.handler = target;
        this.code = code;
    }

    @Override
    public void run() {
        // 帐号被移除
        if (code == -1023) {
            handler.activity.showAccountRemovedDialog();
        // 帐号在其他设备登录
        } else if (code == -1014) {
            Log.d("Main", "onDisconnected");
            handler.activity.showConflictDialog("同一帐号已在其他设备登录");
        } else if (NetUtils.hasNetwork(handler.activity)) {
            LogUtils.error("MainActivity", "连接不到聊天服务器");
        } else {
            ToastUtils.showToast(handler.activity, "当前网络不可用，请检查网络设置");
        }
    }
}
