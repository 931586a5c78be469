/*
 * Shows one conversation from the chat SDK as list rows and sends our unsent messages as they
 * appear. The constructor fixes the conversation. refresh copies its messages into an array that
 * all adapter calls index, so the list changes only on refresh. getView builds a picture row or a
 * text row, remembers the ListView for scrolling and, in the service chat, installs the long-press
 * menu. Send results and selections are posted to a main-looper Handler.
 */
package com.mt.marryyou.hx.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.mt.marryyou.hx.activity.ContextMenuActivity;
import com.mt.marryyou.hx.activity.HxServiceChatActivity;
import com.mt.marryyou.hx.event.MessagesRefreshEvent;
import com.mt.marryyou.hx.utils.ChatFileUtils;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.hx.utils.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * The messages of one conversation (chat type 1 single, 2 group, 3 chat room) as list rows: ours
 * on the right, theirs on the left; a picture as the picture, a voice as its label that plays on
 * tap, any other as its text with smileys or a label such as "[位置]". In the service chat a long
 * press on a row opens its menu (ContextMenuActivity). A message of ours still in status CREATE is
 * sent through the chat SDK when its row is shown, and the list is redrawn when the send ends.
 */
public class MessageAdapter extends BaseAdapter implements AdapterView.OnItemLongClickListener {
    private final Context context;
    private final EMConversation conversation;
    /**
     * Send callbacks refresh through this handler and select scrolls through it, so both run on
     * the main thread after the current call has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The snapshot taken by refresh. It is empty until the first refresh, so the list shows
     * nothing before then.
     */
    private EMMessage[] messages = new EMMessage[0];
    /** The list showing this adapter, known from the first row it asks for. */
    private ListView listView;

    public MessageAdapter(Context context, String chatId, int chatType) {
        this.context = context;
        // Any chatType other than 2 or 3 maps to a single chat; for example, 1 or 0 gives Chat.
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
        // Copied into an array, so later changes to the conversation do not show until the next
        // refresh.
        messages = conversation.getAllMessages().toArray(new EMMessage[0]);
        notifyDataSetChanged();
    }

    /** Reloads and shows the last message. */
    public void refreshSelectLast() {
        refresh();
        // On an empty conversation this asks for position -1, which select ignores.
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
                // listView stays null until a row has been requested. A negative position, as from
                // an empty list, is skipped.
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
        // The parent is the list this adapter feeds. The long-press menu is set again on each row
        // request, and only on the service chat screen.
        if (parent instanceof ListView) {
            listView = (ListView) parent;
            if (context instanceof HxServiceChatActivity) {
                listView.setOnItemLongClickListener(this);
            }
        }
        EMMessage message = messages[position];
        View row;
        if (message.getType() == EMMessage.Type.IMAGE) {
            row = pictureRow(message, convertView);
        } else {
            // a voice row, which plays on tap, is not reused for another message
            TextView text = convertView instanceof TextView && !convertView.hasOnClickListeners()
                    ? (TextView) convertView : new TextView(context);
            text.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            // getMessageDigest gives the row text, a label for non-text types, and SmileUtils then
            // turns smiley codes into images.
            text.setText(SmileUtils.getSmiledText(context, SdCardUtils.getMessageDigest(message, context)));
            if (message.getType() == EMMessage.Type.VOICE) {
                // Each row showing this voice gets a fresh VoicePlayer for its local file;
                // VoicePlayer's static state makes a second tap on the same file stop it.
                text.setOnClickListener(new VoicePlayer(((FileMessageBody) message.getBody()).getLocalUrl()));
            }
            row = text;
        }
        // A message of ours still in CREATE status is handed to the SDK here; the callback
        // refreshes the list, which redraws it.
        if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.CREATE) {
            send(message);
        }
        return row;
    }

    /**
     * A sent picture shows its local file; a received one its thumbnail where it is kept locally,
     * else its thumbnail or picture url. A tap posts MessagesRefreshEvent, which opens it large.
     */
    private ImageView pictureRow(final EMMessage message, View convertView) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Fixed height of 120 dp, which is 240 px at density 2.0; the width fills the row.
        image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (120 * context.getResources().getDisplayMetrics().density)));
        image.setScaleType(message.direct == EMMessage.Direct.SEND ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String uri = body.getLocalUrl();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            // The thumbnail url comes first and the remote url when there is none; a locally kept
            // thumbnail file then replaces either.
            uri = body.getThumbnailUrl() != null ? body.getThumbnailUrl() : body.getRemoteUrl();
            String thumbnail = ChatFileUtils.getThumbnailPath(uri);
            uri = new File(thumbnail).exists() ? thumbnail : uri;
        }
        ImageLoader.getInstance().displayImage(uri.startsWith("/") ? "file://" + uri : uri, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message itself travels in the event, so the receiver does not need the row
                // position.
                de.greenrobot.event.EventBus.getDefault().post(new MessagesRefreshEvent(message));
            }
        });
        return image;
    }

    /** The service chat's long-press menu; copy is offered for text only. */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ((Activity) context).startActivityForResult(new Intent(context, ContextMenuActivity.class)
                .putExtra("position", position)
                .putExtra("text", messages[position].getType() == EMMessage.Type.TXT),
                HxServiceChatActivity.REQUEST_CODE_CONTEXT_MENU);
        // The menu gets the row position and whether the message is text. Returning true consumes
        // the press, so no item click follows. The chosen action comes back to the activity's
        // onActivityResult under REQUEST_CODE_CONTEXT_MENU.
        return true;
    }

    private void send(EMMessage message) {
        // Success and failure alike redraw the list; progress is ignored.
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
        // Posted so that refresh and notifyDataSetChanged run on the main thread, whatever thread
        // the SDK calls back on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }
}
