/*
 * Turns chat-room events into short messages for the user. Each event builds a text and sends it
 * as a broadcast limited to this app, where a receiver registered on first use shows it.
 */
package com.mt.marryyou.chat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.easemob.EMChatRoomChangeListener;

/**
 * Tells the user of chat-room changes: each one is sent as a local broadcast that ToastReceiver
 * shows as a toast.
 */
class ChatRoomChangeListener implements EMChatRoomChangeListener {
    /**
     * The filter and the sent intents share this action, so the two must match.
     */
    private static final String ACTION_TOAST = "com.marryyou.chatroom_toast";

    final HxSdkHelper helper;
    private ToastReceiver toastReceiver;

    ChatRoomChangeListener(HxSdkHelper hxSdkHelper) {
        this.helper = hxSdkHelper;
    }

    private void toast(String text) {
        // Registered once, on the first event, against the helper's context.
        if (toastReceiver == null) {
            toastReceiver = new ToastReceiver(this);
            IntentFilter filter = new IntentFilter(ACTION_TOAST);
            // From API 33 this flag stops other apps from sending to this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                helper.context.registerReceiver(toastReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
            } else {
                helper.context.registerReceiver(toastReceiver, filter);
            }
        }
        Intent intent = new Intent(ACTION_TOAST);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(helper.context.getPackageName());
        // The text travels in the "value" extra.
        intent.putExtra("value", text);
        helper.context.sendBroadcast(intent);
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        toast("聊天室" + roomName + "已解散");
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        toast(participant + "加入了聊天室");
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        toast(participant + "离开了聊天室" + roomName);
    }

    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
        toast(participant + "被移出了聊天室" + roomName);
    }
}
