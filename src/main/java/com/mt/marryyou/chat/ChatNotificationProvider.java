/*
 * Supplies the chat notifier with the ticker text, icon and tap intent for each incoming message.
 * The ticker starts from the message digest, with short bracketed tokens collapsed. It is then
 * prefixed by a robot nick, the message's nick_name attribute, or the sender id. The launch intent
 * is chosen first from the helper's video and voice call flags as they stand when called, then
 * from the message's chat type. Both title methods return null.
 */
package com.mt.marryyou.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.marryyou.R;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.hx.activity.VideoCallActivity;
import com.mt.marryyou.hx.activity.VoiceCallActivity;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.sdk.model.MessageNotifier;
import com.mt.marryyou.hx.domain.RobotUser;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.util.Map;

class ChatNotificationProvider implements MessageNotifier.NotificationProvider {
    final HxSdkHelper helper;

    ChatNotificationProvider(HxSdkHelper hxSdkHelper) {
        this.helper = hxSdkHelper;
    }

    @Override
    public String getTitle(EMMessage message) {
        //修改标题,这里使用默认
        return null;
    }

    @Override
    public int getIconResId(EMMessage message) {
        return R.drawable.notify_icon;
    }

    @Override
    public String getDisplayContent(EMMessage message) {
        String content = SdCardUtils.getMessageDigest(message, helper.context);
        //设置状态栏的消息提示，可以根据message的类型做相应提示
        if (message.getType() == EMMessage.Type.TXT) {
            // The regex matches any bracketed run of 2 or 3 characters. For example, "hi[ab]"
            // becomes "hi[表情]", while "[a]" or "[abcd]" is left as it is.
            content = content.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        // getRobots is loaded lazily and returns null while no user is logged in, which is why the
        // map is null-checked next.
        Map<String, RobotUser> robotMap = ((HxSdkHelper) ChatSession.getInstance()).getRobots();
        String ticker = null;
        if (robotMap != null && robotMap.containsKey(message.getFrom())) {
            String nick = robotMap.get(message.getFrom()).getNick();
            // A robot with an empty nick falls back to its sender id, the same text used when the
            // nick_name attribute cannot be read.
            if (!TextUtils.isEmpty(nick)) {
                ticker = nick + ": " + content;
            } else {
                ticker = message.getFrom() + ": " + content;
            }
        } else {
            try {
                // If reading nick_name throws EaseMobException, the catch below builds the ticker
                // from the sender id instead.
                ticker = message.getStringAttribute("nick_name") + ": " + content;
            } catch (EaseMobException e) {
                e.printStackTrace();
                ticker = message.getFrom() + ": " + content;
            }
        }
        return ticker;
    }

    @Override
    public String getTitleForCount(EMMessage message, int fromUsersNum, int messageNum) {
        //修改标题,这里使用默认
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        // 设置点击通知栏跳转事件
        Intent intent = new Intent(helper.context, ChatActivity.class);
        // Video is checked before voice, so if both helper flags are set, the video call screen
        // wins.
        if (helper.isVideoCall) {
            intent = new Intent(helper.context, VideoCallActivity.class);
        } else if (helper.isVoiceCall) {
            intent = new Intent(helper.context, VoiceCallActivity.class);
        } else {
            EMMessage.ChatType chatType = message.getChatType();
            if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
                // userInfo is attached even if an attribute read throws. In that case it carries
                // no BaseUserInfo or Status, because setBaseUserInfo and setStatus are skipped.
                UserInfo userInfo = new UserInfo();
                BaseUserInfo baseUserInfo = new BaseUserInfo();
                try {
                    String uid = message.getStringAttribute("uid");
                    String nick = message.getStringAttribute("nick_name");
                    baseUserInfo.setUid(uid);
                    baseUserInfo.setName(nick);
                    userInfo.setBaseUserInfo(baseUserInfo);
                    Status status = new Status();
                    status.setIsTalk(1);
                    userInfo.setStatus(status);
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                intent.putExtra("extra_key_user", userInfo);
                // Single chats use the key "extra_key_chat_type" with value 1, while the group
                // branch uses a different key, "chatType", with value 2 or 3.
                intent.putExtra("extra_key_chat_type", 1);
            } else { // 群聊信息
                // message.getTo()为群聊id
                intent.putExtra("groupId", message.getTo());
                if (chatType == EMMessage.ChatType.GroupChat) {
                    intent.putExtra("chatType", 2);
                } else {
                    // Every chat type other than Chat and GroupChat lands here with value 3.
                    intent.putExtra("chatType", 3);
                }

            }
        }
        return intent;
    }
}
