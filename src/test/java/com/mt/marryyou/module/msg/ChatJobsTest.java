package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.hx.activity.HxServiceChatActivity;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.hunt.api.UserInfoApi;
import com.mt.marryyou.module.hunt.response.TaResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.CommonUtils;
import com.photoselector.model.PhotoModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One-to-one chat through the chat SDK stand-in: text, a picked image and the location go out;
 * a reply comes in while the chat is open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    static String chatId(String uid) {
        return CommonUtils.md5(uid).toLowerCase();
    }

    /** Registers a and b, logs a in (app and chat) and returns b as a's profile screen got it. */
    UserInfo meAndTa(String a, String b) {
        session.registerUser(a, "pw");
        String uid = session.registerUser(b, "pw");
        session.loginAs(a, "pw");
        ChatSession.getInstance().login();
        TaResponse ta = (TaResponse) UserInfoApi.getInstance()
                .getUserInfo(uid, MYApplication.getInstance().getLoginUser().getToken()).toBlocking().first();
        return ta.getUserInfo();
    }

    private static String row(ListView list, int position) {
        return String.valueOf(((android.widget.TextView) list.getAdapter().getView(position, null, list)).getText());
    }

    @Test
    public void oneToOneChat() throws IOException {
        UserInfo ta = meAndTa("13900000031", "13900000032");
        String taChat = chatId(ta.getBaseUserInfo().getUid());
        EMChatManager.getInstance().clearConversation(taChat);
        ChatActivity chat = ServerSession.start(ChatActivity.class, new Intent().putExtra("extra_key_user", ta));
        ListView list = (ListView) chat.findViewById(R.id.list);

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好[e1]");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        EMConversation conversation = EMChatManager.getInstance().getConversation(taChat);
        EMMessage sent = conversation.getLastMessage();
        assertEquals(taChat, sent.getTo());
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        assertEquals(MYApplication.getInstance().getLoginUser().getUid(), sent.getStringAttribute("uid", null));
        assertEquals("你好[e1]", row(list, 0));

        // a picked picture
        File picture = new File(chat.getCacheDir(), "p.jpg");
        new FileOutputStream(picture).close();
        chat.findViewById(R.id.btn_picture).performClick();
        Intent pick = ServerSession.nextStarted();
        PhotoModel photo = new PhotoModel();
        photo.setOriginalPath(picture.getAbsolutePath());
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        // the location fix
        chat.findViewById(R.id.btn_location).performClick();
        for (int i = 0; i < 100 && conversation.getMsgCount() < 3; i++) {
            idle();
        }
        assertEquals(3, conversation.getMsgCount());
        assertEquals("[图片]", row(list, 1));
        assertEquals("[位置]", row(list, 2));

        // the other one answers while the chat is open: shown, and read at once
        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.addBody(new TextMessageBody("你好呀"));
        reply.setFrom(taChat);
        reply.setAttribute("uid", ta.getBaseUserInfo().getUid()); // what the sender's chat screen adds
        reply.setAttribute("nick_name", "TA");
        reply.setAttribute("headphoto", "");
        reply.setAttribute("gender", "2");
        reply.setReceipt(EMChatManager.getInstance().getCurrentUser());
        EMChatManager.getInstance().sendMessage(reply, null);
        idle();
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("你好呀", row(list, 3));
        assertEquals(0, conversation.getUnreadMsgCount());
        assertNotNull(EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void customerServiceChat() {
        session.registerUser("13900000033", "pw");
        session.loginAs("13900000033", "pw");
        ChatSession.getInstance().login();
        EMChatManager.getInstance().clearConversation("CustomerService1");
        HxServiceChatActivity chat = ServerSession.start(HxServiceChatActivity.class, new Intent());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问怎么认证？");
        chat.findViewById(R.id.btn_send).performClick();
        EMConversation conversation = EMChatManager.getInstance().getConversation("CustomerService1");
        EMMessage sent = conversation.getLastMessage();
        for (int i = 0; i < 100 && sent.status != EMMessage.Status.SUCCESS; i++) {
            idle(); // the list's row for it sends it
        }
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        assertEquals("请问怎么认证？", ((TextMessageBody) sent.getBody()).getMessage());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
    }

    @Test
    public void messageInTheBackground() {
        UserInfo ta = meAndTa("13900000034", "13900000035");
        String taChat = chatId(ta.getBaseUserInfo().getUid());
        // no screen is open: a message from TA is kept, its sender saved as a contact, and notified
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody("在吗[e2]"));
        message.setFrom(taChat);
        message.setReceipt(EMChatManager.getInstance().getCurrentUser());
        message.setAttribute("uid", ta.getBaseUserInfo().getUid());
        message.setAttribute("nick_name", "Bob");
        message.setAttribute("headphoto", "http://img/bob.jpg");
        message.setAttribute("gender", "1");
        EMChatManager.getInstance().sendMessage(message, null);
        idle();

        Contact contact = ContactDao.getInstance().getContactByMsgFrom(taChat);
        assertEquals(ta.getBaseUserInfo().getUid(), contact.getUid());
        assertEquals("Bob", contact.getName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bob: 在吗[表情]", String.valueOf(notification.tickerText));

        // its tap opens the chat with TA, where the message stands
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        ChatActivity chat = ServerSession.start(ChatActivity.class, tap);
        ListView list = (ListView) chat.findViewById(R.id.list);
        assertEquals("在吗[e2]", row(list, list.getAdapter().getCount() - 1));
        assertEquals(0, EMChatManager.getInstance().getConversation(taChat).getUnreadMsgCount());
    }

    @Test
    public void loginConflictReachesMainActivity() throws Exception {
        session.registerUser("13900000036", "pw");
        session.loginAs("13900000036", "pw");
        ChatSession.getInstance().login();
        // the chat server says the account logged in on another device (EMError.CONNECTION_CONFLICT);
        // the stand-in has no second device, so its connection listeners are told directly
        java.lang.reflect.Field field = EMChatManager.class.getDeclaredField("connectionListeners");
        field.setAccessible(true);
        for (Object listener : (java.util.List<?>) field.get(EMChatManager.getInstance())) {
            ((com.easemob.EMConnectionListener) listener).onDisconnected(-1014);
        }
        Intent next = ServerSession.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("conflict", false));
        MainActivity main = ServerSession.start(MainActivity.class, next);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        assertEquals("同一帐号已在其他设备登录",
                ((android.widget.TextView) dialog.getDialog().findViewById(R.id.tv_msg)).getText().toString());
        // its button logs out and leads to the start screen
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(null, MYApplication.getInstance().getLoginUser());
        assertEquals("com.mt.marryyou.module.StartActivity", ServerSession.nextStarted().getComponent().getClassName());
    }
}
