package com.mt.marryyou.hx.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.hx.utils.SmileUtils;

/**
 * The messages of one conversation (chat type 1 single, 2 group, 3 chat room) as list rows: ours
 * on the right, theirs on the left, each as its text with smileys or a label such as "[图片]". A
 * message of ours still in status CREATE is sent through the chat SDK when its row is shown, and
 * the list is redrawn when the send ends.
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final EMConversation conversation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMMessage[] messages = new EMMessage[0];
    /** The list showing this adapter, known from the first row it asks for. */
    private ListView listView;

    public MessageAdapter(Context context, String chatId, int chatType) {
        this.context = context;
        EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
        if (chatType == 2) {
            type = EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            type = EMConversation.EMConversationType.ChatRoom;
        }
        conversation = EMChatManager.getInstance().getConversationByType(chatId, type);
    }

    /** Reloads the conversation's messages. */
    public void refresh() {
        messages = conversation.getAllMessages().toArray(new EMMessage[0]);
        notifyDataSetChanged();
    }

    /** Reloads and shows the last message. */
    public void refreshSelectLast() {
        refresh();
        select(messages.length - 1);
    }

    /** Reloads and shows the message at position. */
    public void refreshSeekTo(int position) {
        refresh();
        select(position);
    }

    private void select(final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listView != null && position >= 0) {
                    listView.setSelection(position);
                }
            }
        });
    }

    public EMMessage getMessage(int position) {
        return messages[position];
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        EMMessage message = messages[position];
        row.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        row.setText(SmileUtils.getSmiledText(context, SdCardUtils.getMessageDigest(message, context)));
        if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.CREATE) {
            send(message);
        }
        return row;
    }

    private void send(EMMessage message) {
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshLater();
            }

            @Override
            public void onError(int code, String error) {
                refreshLater();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void refreshLater() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }
}
