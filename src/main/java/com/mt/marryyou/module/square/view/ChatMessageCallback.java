package com.mt.marryyou.module.square.view;

import com.easemob.EMCallBack;

/**
 * Callback for chat message send results — shows a success toast on completion
 * or an error toast when the message fails to deliver.
 */
class ChatMessageCallback implements EMCallBack {
    final MuVideoCallActivity activity;

    ChatMessageCallback(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Toasts must be shown on the UI thread, so both outcomes are posted there whatever thread
        // reports them.
        activity.runOnUiThread(new MessageSentToast(this));
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new MessageSendFailedToast(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int i, String s) {

    }
}
