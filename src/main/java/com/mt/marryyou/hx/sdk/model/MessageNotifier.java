/*
 * Turns incoming chat messages into a single status-bar notification with a sound, and asks the
 * NotificationProvider for the icon, the texts and the tap Intent. init and
 * setNotificationProvider must run before the first message, because notifyNewMessage uses both
 * without checks. The sender set and the message count carry over between calls and feed the
 * summary line until reset clears them and cancels the notification. onNewMessages folds a batch
 * into the counters and passes its last message to onNewMessage, which checks the session's
 * switch, notifies and plays the tone.
 */
package com.mt.marryyou.hx.sdk.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows incoming chat messages as one status-bar notification (text, title, icon and tap target
 * from the NotificationProvider) and plays the notification tone. It counts the messages and
 * senders since the last reset; reset clears the count and the notification.
 */
public class MessageNotifier {
    /**
     * Every notification and its PendingIntent request code use this one id, so each new message
     * replaces the previous notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 341;
    private static final String CHANNEL_ID = "chat_messages";

    /** Text and tap target of the notification; a null title keeps the default one. */
    public interface NotificationProvider {
        String getTitle(EMMessage message);

        int getIconResId(EMMessage message);

        String getDisplayContent(EMMessage message);

        String getTitleForCount(EMMessage message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(EMMessage message);
    }

    protected Context context;
    private NotificationProvider provider;
    /**
     * Holds the distinct sender ids since the last reset; its size is the contact count in the
     * summary line.
     */
    private final Set<String> fromUsers = new HashSet<String>();
    private int messageCount;

    public void init(Context context) {
        this.context = context;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        this.provider = provider;
    }

    /** Notifies one new message, unless message notifications are switched off. */
    public synchronized void onNewMessage(EMMessage message) {
        if (!ChatSession.getInstance().getModel().isMsgNotificationEnabled()) {
            return;
        }
        notifyNewMessage(message);
        playTone(message);
    }

    /** Counts every message of the list and notifies the last one; a null or empty list is no news. */
    public synchronized void onNewMessages(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()
                || !ChatSession.getInstance().getModel().isMsgNotificationEnabled()) {
            return;
        }
        // The loop stops before the last element, which onNewMessage counts itself. For messages
        // from A, A and B, the loop counts two messages and one sender, and B's notification then
        // shows two senders and three messages.
        for (int i = 0; i < messages.size() - 1; i++) {
            fromUsers.add(messages.get(i).getFrom());
            messageCount++;
        }
        // onNewMessage re-enters this monitor, which Java allows on the same thread, and it checks
        // the switch again.
        onNewMessage(messages.get(messages.size() - 1));
    }

    public synchronized void notifyNewMessage(EMMessage message) {
        fromUsers.add(message.getFrom());
        messageCount++;
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String ticker = provider.getDisplayContent(message);
        String title = provider.getTitle(message);
        if (title == null) {
            title = appName;
        }
        String content = ticker;
        // With one message the body is the digest. From the second message on it becomes the
        // provider's summary, or, when the provider returns null, for example "2个联系人发来3条消息" for
        // two senders and three messages.
        if (messageCount > 1) {
            content = provider.getTitleForCount(message, fromUsers.size(), messageCount);
            if (content == null) {
                content = fromUsers.size() + "个联系人发来" + messageCount + "条消息";
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on, and creating a channel with an id that already
        // exists does not add a second one, so this runs on every message.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = provider.getLaunchIntent(message);
        // FLAG_UPDATE_CURRENT makes the existing PendingIntent carry the extras of the newest
        // message's Intent, and FLAG_IMMUTABLE keeps the system from filling it in.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(provider.getIconResId(message))
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void playTone(EMMessage message) {
        // Uses the device's default notification sound; getRingtone returns null when none can be
        // resolved, and that case plays nothing.
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public synchronized void reset() {
        messageCount = 0;
        fromUsers.clear();
        // reset may run before init, and then only the counters are cleared.
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
