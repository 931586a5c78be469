/*
 * Dispatches chat SDK events. New and offline messages are saved as contacts and raised as
 * notifications only while helper.activities is empty. Command messages carry an action string.
 * While that list is empty, "system" becomes a system notification and "logout" is broadcast to a
 * lazily registered CmdCarryReceiver. Call, invitation and prepare actions update application
 * state and open screens whether or not activities are tracked. Delivery and read acks set flags
 * on the message.
 */
package com.mt.marryyou.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.utils.ChatFileUtils;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.square.bean.CmdCarryInfo;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.bean.VideoInviteInfo;
import com.mt.marryyou.module.square.view.MuVideoCallActivity;
import com.mt.marryyou.module.square.view.MyBoxActivity;
import com.mt.marryyou.utils.ActivityStack;
import com.mt.marryyou.utils.AppSessionManager;
import com.mt.marryyou.utils.LogUtils;

import java.util.List;

class HxEventListener implements EMEventListener {
    final HxSdkHelper helper;
    private BroadcastReceiver cmdReceiver;

    HxEventListener(HxSdkHelper hxSdkHelper) {
        this.helper = hxSdkHelper;
        cmdReceiver = null;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // message stays null when the event data is not a single EMMessage. The offline case reads
        // a list from the event data instead.
        EMMessage message = null;
        if (event.getData() instanceof EMMessage) {
            message = (EMMessage) event.getData();
            LogUtils.error("SDkHelper", "onEvent");

            EMLog.d("DemoHXSDKHelper", "receive the event : " + event.getEvent() + ",id : "
                    + message.getMsgId());
        }

        switch (event.getEvent()) {
            case EventNewMessage: {
                // An empty tracked list means no app screen is visible. When any activity is
                // tracked, this case does nothing.
                if(helper.activities.size()<=0 ){
                    //应用在后台，不需要刷新UI,通知栏提示新消息
                    helper.saveContactFromMessage(message);
                    ChatFileUtils.handleFileMessage(message, true);
                    //发送通知栏提示
                    ChatSession.getInstance().getNotifier().onNewMessage(message);
                }
                break;
            }
            case EventOfflineMessage: {
                if(helper.activities.size()<=0 ){
                    //应用在后台，不需要刷新UI,通知栏提示新消息
                    EMLog.d("DemoHXSDKHelper", "received offline messages");
                    // For offline events the data is cast to a list. A null or empty list saves no
                    // contacts but is still handed to the notifier.
                    List<EMMessage> messages = (List<EMMessage>) event.getData();
                    if (messages != null && !messages.isEmpty()) {
                        for (EMMessage msg : messages) {
                            helper.saveContactFromMessage(msg);
                        }
                    }
                    //发送通知栏提示
                    ChatSession.getInstance().getNotifier().onNewMessages(messages);
                }

                break;
            }

            case EventNewCMDMessage: {
                // The body is cast to CmdMessageBody, so this case expects a command message
                // carrying an action.
                String action = ((CmdMessageBody) message.getBody()).action;
                EMLog.d("DemoHXSDKHelper", "收到透传消息");
                // The filter is built on every command event but is used only when cmdReceiver is
                // first registered.
                IntentFilter myIntentFilter = new IntentFilter();
                myIntentFilter.addAction("cmd_logout");
                if(helper.activities.size()<=0 ){

                    if ("system".equals(action)) {
                        //系统消息，发布系统消息
                        helper.postSystemNotification(action,message);
                    } else {
                        // The same receiver instance is kept across events and is registered only
                        // on the first pass.
                        if (cmdReceiver == null) {
                            // With a null argument, getOrCreateReceiver returns a new
                            // CmdCarryReceiver. The field then keeps it, so later events skip
                            // registration.
                            cmdReceiver = helper.getOrCreateReceiver(cmdReceiver);
                            helper.context.registerReceiver(cmdReceiver, myIntentFilter);
                        }
                        // The action "cmd_logout" matches the registered filter, so
                        // CmdCarryReceiver gets this intent and relays it to MainActivity.
                        Intent intent = new Intent("cmd_logout");
                        intent.putExtra("action", action);
                        //携带信息
                        CmdCarryInfo cmdCarryInfo = new CmdCarryInfo();
                        try {
                            cmdCarryInfo.setContent(message.getStringAttribute("alert"));
                            cmdCarryInfo.setCover(message.getStringAttribute("headphoto"));
                            cmdCarryInfo.setName(message.getStringAttribute("nick_name"));
                            cmdCarryInfo.setChannelId(message.getStringAttribute("uid"));
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("cmd_carry_info", cmdCarryInfo);
                        // Only "logout" is broadcast. Other non-system actions build the intent
                        // here but never send it.
                        if ("logout".equals(action)) {
                            helper.context.sendBroadcast(intent, null);
                        }
                    }
                }

                //异步通话状态通知
                if ("video_refuse".equals(action)) {
                    MuVideoCallActivity activity = helper.findVideoCallActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.showToast("对方拒接了您的视频通话");
                    } else {
                        // With no live call screen to show the refusal, the application session
                        // manager is stopped instead.
                        AppSessionManager.getInstance(MYApplication.getInstance()).stop();
                    }

                    try {
                        // The "video_refuse_uid" attribute is used as the channel key to drop the
                        // matching pending invite. Any failure is only printed.
                        String channel = message.getStringAttribute("video_refuse_uid");
                        VideoInviteInfo videoInvite = MYApplication.getInstance().getVideoInviteByChannel(channel);
                        if (videoInvite != null) {
                            MYApplication.getInstance().removeVideoInvite(videoInvite);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if ("invitation".equals(action)) {
                    LogUtils.error("Helper", "AppNotification.ACTION_INVITE_BOX");
                    try {
                        String content = message.getStringAttribute("alert");
                        String uid = message.getStringAttribute("invitation_uid");
                        String channelId = message.getStringAttribute("house_id");
                        InviteBoxBean inviteBox = new InviteBoxBean();
                        inviteBox.setContent(content);
                        inviteBox.setHouseId(channelId);
                        inviteBox.setSendUid(uid);
                        MYApplication.getInstance().addInviteBox(inviteBox);

                        // The invite is stored first. MainActivity shows it only if it sits at the
                        // last index, and because addActivity prepends, that is the earliest added
                        // activity. For example, adding Main then Chat gives [Chat, Main], and
                        // get(1) is Main.
                        if (helper.activities.size() > 0) {
                            Activity activity = helper.activities.get(helper.activities.size() - 1);
                            if (activity instanceof MainActivity){
                                MainActivity mainActivity = (MainActivity)activity;
                                mainActivity.showPendingInvite();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("video_break".equals(action)) {
                    // "video_break" is only logged.
                    LogUtils.error("cmd", "ACTION_HUNG_UP_VIDEO start");
                } else if ("video_link".equals(action)) {
                    //携带信息
                    CmdCarryInfo cmdCarryInfo = new CmdCarryInfo();
                    try {
                        cmdCarryInfo.setContent(message.getStringAttribute("alert"));
                        cmdCarryInfo.setCover(message.getStringAttribute("headphoto"));
                        cmdCarryInfo.setName(message.getStringAttribute("nick_name"));
                        cmdCarryInfo.setChannelId(message.getStringAttribute("uid"));
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }

                    // The invite is recorded from the carried attributes before checking for an
                    // open call screen, so it is stored in either case.
                    VideoInviteInfo videoInvite = new VideoInviteInfo();
                    videoInvite.setChannelId(cmdCarryInfo.getChannelId());
                    videoInvite.setName(cmdCarryInfo.getName());
                    videoInvite.setCover(cmdCarryInfo.getCover());
                    videoInvite.setContent(cmdCarryInfo.getContent());
                    MYApplication.getInstance().addVideoInvite(videoInvite);

                    MuVideoCallActivity videoCall = helper.findVideoCallActivity();
                    if (videoCall != null && !videoCall.isFinishing()) {
                        //视频通话页面已打开
                    } else {
                        if (cmdReceiver == null) {
                            cmdReceiver = helper.getOrCreateReceiver(cmdReceiver);
                            helper.context.registerReceiver(cmdReceiver, myIntentFilter);
                        }
                        Intent intent = new Intent("cmd_logout");
                        intent.putExtra("action", action);

                        // The payload is rebuilt from the same attributes for the broadcast.
                        cmdCarryInfo = new CmdCarryInfo();
                        try {
                            cmdCarryInfo.setContent(message.getStringAttribute("alert"));
                            cmdCarryInfo.setCover(message.getStringAttribute("headphoto"));
                            cmdCarryInfo.setName(message.getStringAttribute("nick_name"));
                            cmdCarryInfo.setChannelId(message.getStringAttribute("uid"));
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("cmd_carry_info", cmdCarryInfo);
                        // Unlike the logout path, this broadcast is sent whether or not activities
                        // are tracked, as long as no call screen is open.
                        helper.context.sendBroadcast(intent, null);
                    }
                } else if ("video_add_prepare".equals(action)
                        || "video_del_prepare".equals(action)) {
                    // This walks ActivityStack rather than helper.activities, refreshing each
                    // matching screen it finds.
                    List<Activity> activitys = ActivityStack.getInstance().getActivities();
                    for (Activity a : activitys) {
                        if (a instanceof MyBoxActivity) {
                            MyBoxActivity boxActivity = (MyBoxActivity) a;
                            boxActivity.setRefreshing(true);
                        }
                        if (a instanceof MuVideoCallActivity){
                            MuVideoCallActivity videoCallActivity = (MuVideoCallActivity) a;
                            videoCallActivity.hideLoadingDialog();
                        }
                        if (a instanceof MainActivity){
                            MainActivity mainActivity = (MainActivity)a;
                            mainActivity.refreshActiveState();
                        }
                    }
                }
                break;
            }
            case EventDeliveryAck: {
                // The delivery and read acks change only the flag on the event's message object.
                message.setDelivered(true);
                break;
            }
            case EventReadAck: {
                message.setAcked(true);
                break;
            }

        }
    }
}
