/*
 * Keeps the app's single chat session and links it to the chat SDK. A subclass's constructor
 * registers itself as the instance. init runs once: it stores the application context, builds the
 * model, applies the options and builds and sets up the notifier. It then listens for disconnects
 * that mean a removed account or a login conflict. Login, logout and the blacklist calls go
 * straight to the SDK or to the app's login helper.
 */
package com.mt.marryyou.hx.sdk.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ChatLoginHelper;
import com.mt.marryyou.hx.sdk.model.ChatModel;
import com.mt.marryyou.hx.sdk.model.MessageNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one chat session over the chat SDK (EMChatManager): set up once by init, it keeps
 * the settings model and the message notifier, tells the subclass of a login conflict or a removed
 * account, and logs in and out. The subclass (HxSdkHelper) supplies the model, notifier, options
 * and receivers.
 */
public abstract class ChatSession {
    /** Disconnect codes of the chat connection. */
    private static final int ERROR_USER_REMOVED = -1023;
    private static final int ERROR_CONNECTION_CONFLICT = -1014;

    /**
     * Set by the constructor, so it holds the last ChatSession built, and null before any.
     */
    private static ChatSession instance;

    public Context context;
    protected ChatModel model;
    protected MessageNotifier notifier;
    /** Set while a video or voice call screen runs; a notification tap then opens that screen. */
    public boolean isVideoCall;
    public boolean isVoiceCall;

    private boolean inited;
    private boolean blackListLoaded;

    protected ChatSession() {
        instance = this;
    }

    public static ChatSession getInstance() {
        return instance;
    }

    /**
     * Sets the session up with the application context; true the first time, false afterwards.
     */
    public synchronized boolean init(Context context) {
        if (inited) {
            return false;
        }
        // The application context is kept so that the singleton never holds an activity.
        this.context = context.getApplicationContext();
        // The model is created before configureOptions, which reads the notification setting
        // through getChatModel.
        model = createModel();
        configureOptions();
        notifier = createEventHandler();
        notifier.init(this.context);
        notifier.setNotificationProvider(createNotificationProvider());
        // Registered only once, since init returns early after its first run; onConnected does
        // nothing.
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // Only these two codes are acted on; every other disconnect code is ignored here.
                if (error == ERROR_USER_REMOVED) {
                    onAccountRemoved();
                } else if (error == ERROR_CONNECTION_CONFLICT) {
                    onConflict();
                }
            }
        });
        registerReceivers();
        // Set last, so if a step throws the session stays uninitialised and a later init runs
        // every step again.
        inited = true;
        return true;
    }

    /** Applies the model's settings to the SDK options. */
    protected void configureOptions() {
        EMChatManager.getInstance().getChatOptions().setShowNotificationInBackgroud(getChatModel().isMsgNotificationEnabled());
    }

    protected void registerReceivers() {
    }

    public abstract ChatModel getChatModel();

    public ChatModel getModel() {
        return model;
    }

    public MessageNotifier getNotifier() {
        return notifier;
    }

    protected abstract ChatModel createModel();

    public abstract MessageNotifier createEventHandler();

    protected abstract MessageNotifier.NotificationProvider createNotificationProvider();

    protected abstract void onConflict();

    protected abstract void onAccountRemoved();

    public boolean isLoggedIn() {
        // Logged in means the SDK reports a current user.
        return getCurrentUser() != null;
    }

    public String getCurrentUser() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    /** Set up but not logged in to the chat. */
    public boolean isSessionReady() {
        return inited;
    }

    /**
     * The plain negation of isLoggedIn.
     */
    public boolean isLoginPending() {
        return !isLoggedIn();
    }

    /** Logs the app's user in to the chat (hashed uid and chat password). */
    public void login() {
        ChatLoginHelper.login(MYApplication.getInstance().getHashedUid(), MYApplication.getInstance().getHxPassword());
    }

    /**
     * Logs out of the chat; the notifier is reset. The device token is not kept here, so
     * unbindDeviceToken changes nothing.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // Marked unloaded, so isBlackListLoaded reports false until setBlackListLoaded is called
        // again.
        blackListLoaded = false;
        // notifier is null before init, hence the check.
        if (notifier != null) {
            notifier.reset();
        }
        EMChatManager.getInstance().logout(callback);
    }

    /** Answers the blacklist the chat account holds here (names added to it in this process). */
    public void asyncFetchBlackList(EMValueCallBack<List<String>> callback) {
        // Answers at once on the caller's thread with a copy of the SDK's list; onError is never
        // called.
        callback.onSuccess(new ArrayList<String>(EMContactManager.getInstance().getBlackListUsernames()));
    }

    public boolean isBlackListLoaded() {
        return blackListLoaded;
    }

    /**
     * Only this setter marks the list loaded; logout clears the mark.
     */
    public void setBlackListLoaded(boolean loaded) {
        blackListLoaded = loaded;
    }
}
