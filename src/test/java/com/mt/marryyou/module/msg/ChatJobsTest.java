/*
 * Runs four chat scenarios on the chat SDK. A one-to-one chat sends text, a picture and a
 * location, then receives a reply and a voice. A customer-service chat sends text and a picture,
 * opens pictures large, receives a picture, and exercises the long-press copy, forward and delete.
 * A message that arrives with no screen open becomes a contact and a notification whose tap opens
 * the chat. A login conflict reported to the connection listeners leads through MainActivity's
 * dialog to logout. Helpers open screens from started Intents, render list rows through the
 * adapter, write an 8x8 PNG as the picker's answer and replay context-menu choices.
 */
package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.hx.activity.ContextMenuActivity;
import com.mt.marryyou.hx.activity.ForwardMessageActivity;
import com.mt.marryyou.hx.activity.HxServiceChatActivity;
import com.mt.marryyou.hx.activity.ShowBigImage;
import com.mt.marryyou.hx.adapter.VoicePlayer;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One-to-one chat through the chat SDK stand-in: text, a picked image and the location go out;
 * a reply and a voice come in while the chat is open. The service chat: text and a picture go out,
 * the picture opens large, the long-press menu forwards and deletes; a picture from the service opens large.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    static String chatId(String uid) {
        // A chat name is CommonUtils.md5 of the app uid in lower case. The tests address
        // conversations and contacts by this value, and sent.getTo() must equal it.
        return CommonUtils.md5(uid).toLowerCase();
    }

    /** Registers a and b, logs a in (app and chat) and returns b as a's profile screen got it. */
    UserInfo meAndTa(String a, String b) {
        session.registerUser(a, "pw");
        // Only b's uid is kept, because a's uid is read from the logged-in user later.
        String uid = session.registerUser(b, "pw");
        session.loginAs(a, "pw");
        ChatSession.getInstance().login();
        // toBlocking().first() waits for the first emission, so b's profile is in hand before any
        // chat screen opens. The cast expects getUserInfo to emit a TaResponse.
        TaResponse ta = (TaResponse) UserInfoApi.getInstance()
                .getUserInfo(uid, MYApplication.getInstance().getLoginUser().getToken()).toBlocking().first();
        return ta.getUserInfo();
    }

    private static String row(ListView list, int position) {
        // Renders the row fresh through the adapter with no recycled view and reads it as a
        // TextView, so only text rows may be passed in.
        return String.valueOf(((android.widget.TextView) list.getAdapter().getView(position, null, list)).getText());
    }

    /** What the photo picker answers: one picture, written as a small PNG. */
    private static Intent picked(File picture) throws IOException {
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes an 8x8 ARGB bitmap as PNG. showsLarge later checks this width of 8.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoModel photo = new PhotoModel();
        photo.setOriginalPath(picture.getAbsolutePath());
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        // The answer is a one-item ArrayList of PhotoModel under "photos", pointing at the file
        // just written.
        return new Intent().putExtra("photos", photos);
    }

    private static void tap(ListView list, String item) {
        // Clicks every row whose item equals the text, and clicks nothing when no row matches.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Long-presses the row, picks the item of the menu that opens and hands its answer to the chat. */
    private static void menu(HxServiceChatActivity chat, int position, String item) {
        ListView list = (ListView) chat.findViewById(R.id.list);
        // Calls the long-click listener directly, handing it a freshly rendered view for the row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
        Intent request = ServerSession.nextStarted();
        ListActivity menu = ServerSession.start(ContextMenuActivity.class, request);
        tap(menu.getListView(), item);
        // Passes the menu's result code and Intent back to the chat under the original request, so
        // the chat's onActivityResult acts on the choice.
        shadowOf(chat).receiveResult(request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** Opens the ShowBigImage that a picture tap started: the 8x8 picture shows, and a tap closes it. */
    private static void showsLarge(Intent big) {
        ShowBigImage shown = ServerSession.start(ShowBigImage.class, big);
        ImageView image = (ImageView) shown.findViewById(R.id.image);
        // The picture loads asynchronously, so this idles up to 100 rounds until a drawable is
        // set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            idle();
        }
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void oneToOneChat() throws IOException {
        UserInfo ta = meAndTa("13900000031", "13900000032");
        String taChat = chatId(ta.getBaseUserInfo().getUid());
        // Cleared so the message counts below start from zero even if the store already holds this
        // conversation.
        EMChatManager.getInstance().clearConversation(taChat);
        ChatActivity chat = ServerSession.start(ChatActivity.class, new Intent().putExtra("extra_key_user", ta));
        ListView list = (ListView) chat.findViewById(R.id.list);

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好[e1]");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        EMConversation conversation = EMChatManager.getInstance().getConversation(taChat);
        EMMessage sent = conversation.getLastMessage();
        assertEquals(taChat, sent.getTo());
        // After one idle the text message must already have been sent successfully.
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        // The sender's app uid travels as the "uid" attribute.
        assertEquals(MYApplication.getInstance().getLoginUser().getUid(), sent.getStringAttribute("uid", null));
        // The row shows the raw text, emoji code [e1] included, exactly as entered.
        assertEquals("你好[e1]", row(list, 0));

        // a picked picture
        chat.findViewById(R.id.btn_picture).performClick();
        Intent pick = ServerSession.nextStarted();
        // Hands the written file to the chat as the picker's result, and it becomes the second
        // message.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked(new File(chat.getCacheDir(), "p.png")));
        // the location fix
        chat.findViewById(R.id.btn_location).performClick();
        // Text, picture and location make three messages. The loop waits for the location to be
        // added.
        for (int i = 0; i < 100 && conversation.getMsgCount() < 3; i++) {
            idle();
        }
        assertEquals(3, conversation.getMsgCount());
        // The picture row is itself an ImageView rather than a TextView, so row() cannot read it.
        ImageView picture = (ImageView) list.getAdapter().getView(1, null, list); // shown as the picture
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            idle();
        }
        assertNotNull(picture.getDrawable());
        assertEquals("[位置]", row(list, 2));

        // the other one answers while the chat is open: shown, and read at once
        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.addBody(new TextMessageBody("你好呀"));
        reply.setFrom(taChat);
        reply.setAttribute("uid", ta.getBaseUserInfo().getUid()); // what the sender's chat screen adds
        reply.setAttribute("nick_name", "TA");
        reply.setAttribute("headphoto", "");
        reply.setAttribute("gender", "2");
        // Addressed to the current chat user. The test expects sendMessage to deliver it to this
        // side as an incoming message.
        reply.setReceipt(EMChatManager.getInstance().getCurrentUser());
        EMChatManager.getInstance().sendMessage(reply, null);
        idle();
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("你好呀", row(list, 3));
        // An unread count of 0 shows the open chat marked the reply read as soon as it arrived.
        assertEquals(0, conversation.getUnreadMsgCount());
        assertNotNull(EMChatManager.getInstance().getCurrentUser());

        // then a voice, which plays on tap (the host's media player is told of its file) and stops on the next
        File voiceFile = new File(chat.getCacheDir(), "v.amr");
        // v.amr is never written. The 1000 ms media info registered for its path is what the
        // shadow media player prepares from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceFile.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EMMessage voice = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        voice.addBody(new VoiceMessageBody(voiceFile, 1));
        voice.setFrom(taChat);
        voice.setReceipt(EMChatManager.getInstance().getCurrentUser());
        EMChatManager.getInstance().sendMessage(voice, null);
        idle();
        // Index 4 is the fifth row, after the three sent messages and the reply.
        android.view.View voiceRow = list.getAdapter().getView(4, null, list);
        voiceRow.performClick();
        assertTrue(VoicePlayer.isPlaying);
        // A second tap on the same row stops playback.
        voiceRow.performClick();
        assertFalse(VoicePlayer.isPlaying);
    }

    @Test
    public void customerServiceChat() throws IOException {
        UserInfo ta = meAndTa("13900000033", "13900000037");
        // Saved so the forward screen has a contact listed under the name "TA".
        Contact contact = new Contact(); // someone to forward to
        contact.setMsgFrom(chatId(ta.getBaseUserInfo().getUid()));
        contact.setUid(ta.getBaseUserInfo().getUid());
        contact.setName("TA");
        ContactDao.getInstance().save(contact);
        // The service screen's conversation is cleared so the message counts start from zero.
        EMChatManager.getInstance().clearConversation("CustomerService1");
        HxServiceChatActivity chat = ServerSession.start(HxServiceChatActivity.class, new Intent());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问怎么认证？");
        chat.findViewById(R.id.btn_send).performClick();
        EMConversation conversation = EMChatManager.getInstance().getConversation("CustomerService1");
        EMMessage sent = conversation.getLastMessage();
        // Waits for the status change instead of asserting after a single idle as the one-to-one
        // test does.
        for (int i = 0; i < 100 && sent.status != EMMessage.Status.SUCCESS; i++) {
            idle(); // the list's row for it sends it
        }
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        assertEquals("请问怎么认证？", ((TextMessageBody) sent.getBody()).getMessage());
        // The input box is emptied once the text has been taken for sending.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        // a picture goes out; a tap on it opens it large
        chat.findViewById(R.id.btn_picture).performClick();
        Intent pick = ServerSession.nextStarted();
        File picture = new File(chat.getCacheDir(), "s.png");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked(picture));
        ListView list = (ListView) chat.findViewById(R.id.list);
        list.getAdapter().getView(1, null, list).performClick();
        Intent big = ServerSession.nextStarted();
        assertEquals(ShowBigImage.class.getName(), big.getComponent().getClassName());
        // remotepath carries the local path of the picture that was sent.
        assertEquals(picture.getAbsolutePath(), big.getStringExtra("remotepath"));
        showsLarge(big);

        // a picture from the service is copied under the chat's image folder and opens large from there
        File received = new File(chat.getCacheDir(), "cs.png");
        // Only the written file is needed, so the returned Intent is discarded.
        picked(received); // writes it
        EMMessage image = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        image.addBody(new ImageMessageBody(received));
        image.setFrom("CustomerService1");
        image.setReceipt(EMChatManager.getInstance().getCurrentUser());
        EMChatManager.getInstance().sendMessage(image, null);
        idle();
        list.getAdapter().getView(2, null, list).performClick();
        big = ServerSession.nextStarted();
        // The received picture opens from a copy whose uri ends in /image/cs.png, not from its
        // original path.
        assertTrue(big.getParcelableExtra("uri").toString().endsWith("/image/cs.png"));
        showsLarge(big);

        // long press: the text is copied and forwarded to TA through the contact list, the picture deleted
        menu(chat, 0, "复制");
        // The copied text is read back through the text-only ClipboardManager.
        assertEquals("请问怎么认证？", ((android.text.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        // Forwarding starts ForwardMessageActivity, where tapping the contact's name starts
        // ChatActivity.
        menu(chat, 0, "转发");
        ForwardMessageActivity forward = ServerSession.start(ForwardMessageActivity.class, ServerSession.nextStarted());
        tap((ListView) forward.findViewById(R.id.list), "TA");
        // Opening the started ChatActivity is expected to send the forwarded text, which then ends
        // the conversation under the contact's chat name.
        ServerSession.start(ChatActivity.class, ServerSession.nextStarted());
        EMMessage forwarded = EMChatManager.getInstance().getConversation(contact.getMsgFrom()).getLastMessage();
        assertEquals("请问怎么认证？", ((TextMessageBody) forwarded.getBody()).getMessage());
        // Deleting row 1, the sent picture, leaves the text and the received picture: three
        // messages minus one gives 2.
        menu(chat, 1, "删除");
        assertEquals(2, conversation.getMsgCount());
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

        // The contact is looked up by chat name, and its uid and name come from the message's
        // attributes.
        Contact contact = ContactDao.getInstance().getContactByMsgFrom(taChat);
        assertEquals(ta.getBaseUserInfo().getUid(), contact.getUid());
        assertEquals("Bob", contact.getName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification the app posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker is "nick: text", with the emoji code [e2] replaced by "[表情]".
        assertEquals("Bob: 在吗[表情]", String.valueOf(notification.tickerText));

        // its tap opens the chat with TA, where the message stands
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's Intent targets ChatActivity for the sender.
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        ChatActivity chat = ServerSession.start(ChatActivity.class, tap);
        ListView list = (ListView) chat.findViewById(R.id.list);
        // The last row of the opened chat shows the raw text with its emoji code.
        assertEquals("在吗[e2]", row(list, list.getAdapter().getCount() - 1));
        // Opening the chat marked the background message read.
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
        // The conflict extra set to true is what MainActivity reads before showing the tip dialog.
        assertTrue(next.getBooleanExtra("conflict", false));
        MainActivity main = ServerSession.start(MainActivity.class, next);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        assertEquals("同一帐号已在其他设备登录",
                ((android.widget.TextView) dialog.getDialog().findViewById(R.id.tv_msg)).getText().toString());
        for (int i = 0; i < 50; i++) {
            idle(); // the hunt tab's first answers (the event banner's reads the token) come in while the dialog is up
        }
        // its button logs out and leads to the start screen
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming clears the login user from the application.
        assertEquals(null, MYApplication.getInstance().getLoginUser());
        // The start screen is compared by its class name as a string.
        assertEquals("com.mt.marryyou.module.StartActivity", ServerSession.nextStarted().getComponent().getClassName());
    }
}
