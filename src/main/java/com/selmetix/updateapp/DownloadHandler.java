/*
 * Handles DownloadService messages and draws progress into the service's shared notification
 * builder and notification. When the download succeeds it hands control back to onDownloadSuccess.
 * Messages that arrive after the service's executor is null or shut down are dropped, so late
 * progress cannot redraw the notification.
 */
package com.selmetix.updateapp;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownloadHandler extends Handler{
    final DownloadService service;

    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //如果线程池已经关闭，则返回
        if (service.executor == null || service.executor.isShutdown())return;
        switch (msg.what) {
            case 1:
                // Message 1 carries the percentage as an Integer in obj. The bar's maximum is 100,
                // so a value of 42 shows as 42% and as a bar 42/100 full.
                Integer progress = (Integer) msg.obj;
                Log.e("handleMessage", "" + progress);
                service.builder.setContentText(progress + "%");
                service.builder.setProgress(100, progress, false);
                service.notification = service.builder.build();
                service.notification.flags = Notification.FLAG_ONGOING_EVENT;
                service.notification.flags = Notification.FLAG_NO_CLEAR;
                // Id 0 is always reused, so each progress step replaces the same notification
                // rather than adding new ones.
                service.notificationManager.notify(0, service.notification);
                break;
            case 2:
                Log.e("DownloadService", "下载失败");
                break;
            case 3:
                Log.e("DownloadService", "下载成功");
                service.onDownloadSuccess();
                break;
        }
    }
}
