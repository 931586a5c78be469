/*
 * Adapts the chat session to this app. On init it sets up push, and it registers the incoming-call
 * receiver plus the event and chat-room listeners. It also supplies the notification provider,
 * model and event handler to the base session. A tracked activity list, read by HxEventListener,
 * decides background handling, and contact and robot maps are cached lazily from the model.
 * Package-level helpers save unknown senders as contacts, post system notifications and find an
 * open video call screen. Logout ends any call before delegating.
 */
package com.mt.marryyou.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.mt.marryyou.common.bean.AppSystemNotification;
import com.mt.marryyou.common.notification.NotificationCenter;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.sdk.model.ChatModel;
import com.mt.marryyou.hx.sdk.model.MessageNotifier;
import com.mt.marryyou.hx.domain.RobotUser;
import com.mt.marryyou.hx.domain.User;
import com.mt.marryyou.hx.receiver.CallReceiver;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.square.view.MuVideoCallActivity;
import com.mt.marryyou.utils.ActivityStack;
import com.mt.marryyou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HxSdkHelper extends ChatSession {

    private static final String TAG = "DemoHXSDKHelper";

    /**
     * EMEventListener
     */
    protected EMEventListener eventListener = null;

    /**
     * contact list in cache
     */
    private Map<String, User> users;

    private Map<String, RobotUser> robots;

    private CallReceiver callReceiver;

    /**
     * 推送管理类
     */
    private PushManager pushManager;

    //用来录制当前客户端所有的Activity，当用户收到push时，不为空表示存在用户视图的Activity
    List<Activity> activities = new ArrayList<Activity>();

    @Override
    public ChatModel getChatModel() {
        return getModel();
    }

    /**
     * New activities are prepended, so index 0 is the most recently added one, and an activity
     * already present is not added twice.
     */
    public void addActivity(Activity activity){
        if (!activities.contains(activity)){
            activities.add(0, activity);
        }
    }

    public void removeActivity(Activity activity){
        activities.remove(activity);
    }

    @Override
    public synchronized boolean init(Context context) {
        // Push setup and the GCM number run only when base init returns true. Otherwise false is
        // returned without touching push.
        if (super.init(context)) {
            // 初始化push管理类
            getPushManager().init(context);
            EMChatManager.getInstance().setGCMProjectNumber("YOUR_GCM_PROJECT_NUMBER");
            return true;
        }
        return false;
    }

    @Override
    protected void configureOptions() {
        super.configureOptions();
        // Base options are applied first, then the model's setting decides whether a chat room
        // owner may leave.
        EMChatManager.getInstance().getChatOptions().allowChatroomOwnerLeave(getModel().isChatroomOwnerLeaveAllowed());
    }

    @Override
    protected void registerReceivers() {
        super.registerReceivers();
        IntentFilter callFilter = new IntentFilter(
                EMChatManager.getInstance().getIncomingCallBroadcastAction());
        // The call receiver instance is reused. However, each call creates and registers a new
        // event listener through registerListeners.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }
        context.registerReceiver(callReceiver, callFilter);
        registerListeners();
    }

    void saveContactFromMessage(EMMessage message) {
        Log.e("parseMessage", "start");
        // The contact is looked up by sender id. An existing contact is left unchanged even if the
        // message carries newer attributes.
        Contact contact = ContactDao.getInstance().getContactByMsgFrom(message.getFrom());
        if (contact == null) {
            contact = new Contact();
            contact.setMsgFrom(message.getFrom());

            Log.e("parseMessage", "ing");
            try {
                contact.setName(message.getStringAttribute("nick_name"));
                contact.setAvatar(message.getStringAttribute("headphoto"));
                contact.setUid(message.getStringAttribute("uid"));
                // The contact is saved only if all three attribute reads succeed, because save
                // sits inside the same try.
                ContactDao.getInstance().save(contact);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
            Log.e("parseMessage", "end");

        }
    }

    protected void registerListeners() {

        // The field is replaced with a new listener on every call.
        eventListener = new HxEventListener(this);

        EMChatManager.getInstance().registerEventListener(eventListener);
        EMChatManager.getInstance().addChatRoomChangeListener(new ChatRoomChangeListener(this));

    }

    /**
     * create and return the CmdCarryReceiver
     */
    BroadcastReceiver getOrCreateReceiver(BroadcastReceiver receiver) {
        // A non-null receiver is returned unchanged, so callers keep a single instance once one
        // exists.
        if (null == receiver) {
            return new CmdCarryReceiver(this);
        }
        return receiver;
    }

    /**
     * 发布系统通知
     *
     * @param action
     * @param message
     */
    final void postSystemNotification(String action, EMMessage message) {
        try {
            // Both alert and type must be readable. If either read throws, no notification is
            // added.
            String messageInfo = message.getStringAttribute("alert");
            String messageType = message.getStringAttribute("type");
            AppSystemNotification appSystemNotification = new AppSystemNotification();
            appSystemNotification.setType(messageType);
            appSystemNotification.setAlert(messageInfo);
            appSystemNotification.setAction(action);
            NotificationCenter.getInstance().addNotification(appSystemNotification);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找视频通话页面
     *
     * @return
     */
    final MuVideoCallActivity findVideoCallActivity() {
        // This scans ActivityStack, not the tracked list, and returns the first
        // MuVideoCallActivity in stack order, or null if there is none.
        List<Activity> otherActivitys = ActivityStack.getInstance().getActivities();
        LogUtils.error("cmd", "ACTION_REFUSE_VIDEO ing otherActivitys.size()" + otherActivitys.size());
        if (otherActivitys.size() <= 0) {
            return null;
        }
        for (int i = 0; i < otherActivitys.size(); i++) {
            Activity activity = otherActivitys.get(i);
            LogUtils.error("cmd", "activity instanceof");
            if (activity instanceof MuVideoCallActivity) {
                return (MuVideoCallActivity) activity;
            }
        }
        return null;
    }

    @Override
    protected MessageNotifier.NotificationProvider createNotificationProvider() {
        return new ChatNotificationProvider(this);
    }

    @Override
    protected void onConflict() {
        // MainActivity receives the "conflict" extra set to true and starts in a new task, since
        // context is not an Activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("conflict", true);
        context.startActivity(intent);
    }

    @Override
    protected void onAccountRemoved() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(HxExtraKeys.ACCOUNT_REMOVED_KEY, true);
        context.startActivity(intent);
    }

    @Override
    protected ChatModel createModel() {
        return new HxSdkModel(context);
    }

    @Override
    public MessageNotifier createEventHandler() {
        return new ChatEventHandler(this);
    }

    /**
     * The cast holds because createModel always returns HxSdkModel.
     */
    public HxSdkModel getModel() {
        return (HxSdkModel) model;
    }

    public Map<String, User> getUsers() {
        // The map is loaded from the model once a user is logged in. Before login it stays null,
        // and after setUsers(null) it reloads on the next call.
        if (getCurrentUser() != null && users == null) {
            users = getModel().getContactList();
        }

        return users;
    }

    public Map<String, RobotUser> getRobots() {
        if (getCurrentUser() != null && robots == null) {
            robots = getModel().getRobotList();
        }
        return robots;
    }

    /**
     * This returns true only when the msgtype object has a "choice" key. A missing attribute or
     * any exception yields false.
     */
    public boolean isChoiceMessage(EMMessage message) {
        try {
            JSONObject extInfo = message.getJSONObjectAttribute(HxExtraKeys.MSG_TYPE_KEY);
            if (extInfo.has("choice")) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * This returns choice.title when present. When the key is absent or any read fails, it returns
     * the empty string.
     */
    public String getChoiceTitle(EMMessage message) {
        String title = "";
        try {
            JSONObject extInfo = message.getJSONObjectAttribute(HxExtraKeys.MSG_TYPE_KEY);
            if (extInfo.has("choice")) {
                JSONObject choiceInfo = extInfo.getJSONObject("choice");
                title = choiceInfo.getString("title");
                return title;
            }
        } catch (Exception e) {
        }
        return title;
    }

    public void setRobots(Map<String, RobotUser> robotList) {
        this.robots = robotList;
    }

    public void setUsers(Map<String, User> users) {
        this.users = users;
    }

    /**
     * save single contact
     */
    public void saveUser(User user) {
        // This relies on users already being loaded through getUsers or setUsers. It updates the
        // cache first, then persists through the model.
        users.put(user.getUsername(), user);
        getModel().saveContact(user);
    }

    @Override
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // Any running call is ended first, with errors only printed. The caller's callback is then
        // wrapped in LogoutCallback for the base logout.
        endCurrentCall();
        super.logout(unbindDeviceToken, new LogoutCallback(this, callback));
    }

    void endCurrentCall() {

        try {
            EMChatManager.getInstance().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save contact list
     */
    public void saveUsers(List<User> contactList) {
        // New users are merged into the cache and then the whole cache is persisted. For example,
        // a cache of {a} saved with [b] writes [a, b].
        for (User user : contactList) {
            users.put(user.getUsername(), user);
        }
        ArrayList<User> list = new ArrayList<User>();

        list.addAll(users.values());
        getModel().saveContactList(list);
    }

    public PushManager getPushManager() {
        // The push manager is created on first use and then reused, including by init.
        if (pushManager == null) {
            pushManager = new PushManager();
        }
        return pushManager;
    }
}
