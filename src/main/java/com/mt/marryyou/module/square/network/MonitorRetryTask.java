/*
 * Background task that waits 200 ms and then resends the monitor request with the handler's toUid
 * and objectType; an interrupt skips the resend.
 */
package com.mt.marryyou.module.square.network;

class MonitorRetryTask implements Runnable {
    final MonitorHandler handler;

    MonitorRetryTask(MonitorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200L);
            handler.api.monitorVideoCall(handler.toUid, handler.objectType);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
