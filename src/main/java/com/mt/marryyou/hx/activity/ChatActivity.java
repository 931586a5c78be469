/*
 * Drives a one-to-one chat screen. onCreate resolves the peer's chat id, opens the SDK
 * conversation and binds it to the list. Every outgoing message, whatever its kind, goes through
 * sendMessage, which tags it with the sender's profile, shows it at once and redraws when the SDK
 * reports the send's end. Incoming traffic arrives through onEvent while the listener is
 * registered. Paid actions loop through the presenter: showError submits the check, showBalance
 * fetches the package tip, then the two payment dialogs open and the payment screen's result
 * returns in onActivityResult.
 */
package com.mt.marryyou.hx.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.lidroid.xutils.http.RequestParams;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.chat.HxMessageView;
import com.mt.marryyou.chat.MatchmakerPresenter;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.bean.PaymentTip;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.common.event.ChatEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.hx.adapter.ExpressionAdapter;
import com.mt.marryyou.hx.adapter.MessageAdapter;
import com.mt.marryyou.hx.adapter.VoicePlayer;
import com.mt.marryyou.hx.event.MessageAckEvent;
import com.mt.marryyou.hx.event.MessageStatusEvent;
import com.mt.marryyou.hx.event.MessagesRefreshEvent;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.hx.widget.EmojiPasteEditText;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.ToastUtils;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user given as "extra_key_user": sends text, smileys, voice, images and
 * the current location through the chat SDK, shows the conversation and what arrives in it, and
 * browses its images. The title's right button opens the more menu (profile, private service,
 * empty history, blacklist).
 */
public class ChatActivity extends BaseMvpActivity implements View.OnClickListener, EMEventListener, HxMessageView,
        PaymentTipDialog.PaymentTipListener, PaymentDialog.PaymentListener {
    /** The "needFeedback" value that makes the photo preview post a MessageAckEvent per page. */
    public static final int DEFAULT_CHAT_TYPE = 1;
    /**
     * The three request codes differ so that onActivityResult can tell the payment, camera and
     * photo-picker results apart.
     */
    private static final int REQUEST_CODE_PAY = 1;
    private static final int REQUEST_CAMERA = 18;
    private static final int REQUEST_PICK_PHOTOS = 19;

    UserInfo userInfo;
    /** The chat id of the other user: the lowercase md5 of the uid. */
    String chatTargetId;
    EMConversation conversation;
    MessageAdapter chatAdapter;
    ListView listView;
    /** The conversation's images and their messages, in the same order, while browsing them. */
    ArrayList<MYPhotoModel> selectedPhotos = new ArrayList<>();
    List<EMMessage> messageList = new ArrayList<>();
    /** The index in selectedPhotos of the image the browsing starts at. */
    int historyOffset;
    ImageView micImage;
    Drawable[] recordAnimFrames;
    View recordingContainer;
    TextView recordingHint;
    EmojiPasteEditText inputEditText;
    /** The keyboard button, shown while in voice mode. */
    View inputKeyboardMode;
    View voiceModeButton;
    View pressToSpeakButton;
    View sendButton;
    View moreButton;
    /** The emoji panel. */
    SlidingDrawer tipDialog;
    /** The plus panel (camera, pictures, location). */
    SlidingDrawer recordPermissionDialog;
    PopupWindow moreMenuPopup;
    PaymentDialog paymentDialog;
    /**
     * Built in initViews with a ChatHandler for this activity. onPause relies on it being set.
     */
    private VoiceRecorder voiceRecorder;
    /**
     * Held only while the voice button is pressed, so the screen stays on during recording. It is
     * released on lift, on a failed start and on pause.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Kept between takePhoto and onActivityResult, because nothing else records where the camera
     * was told to write.
     */
    private File cameraFile;
    /**
     * At most one location request runs at a time, because a new request stops the previous
     * client.
     */
    private LocationClient locationClient;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // The payment callbacks cast the presenter back to MatchmakerPresenter, so this must keep
        // returning that type.
        return new MatchmakerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The peer is read before super.onCreate, so userInfo is already set for any view setup
        // the base class runs. Without the extra, this line throws.
        userInfo = (UserInfo) getIntent().getSerializableExtra("extra_key_user");
        chatTargetId = CommonUtils.md5(userInfo.getBaseUserInfo().getUid()).toLowerCase();
        super.onCreate(savedInstanceState);
        // A dim-screen wake lock tagged "chat". It is held only during voice recording.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "chat");
        setContentView(R.layout.hx_activity_chat_user);
        // Opened by chat id as a one-to-one conversation. Marking everything read clears its
        // unread count as the screen opens.
        conversation = EMChatManager.getInstance().getConversationByType(chatTargetId, EMConversation.EMConversationType.Chat);
        conversation.markAllMessagesAsRead();
        chatAdapter = new MessageAdapter(this, chatTargetId, 1);
        // listView is found in initViews, which must have run by this point.
        listView.setAdapter(chatAdapter);
        // Scrolls to the newest message once the adapter is attached.
        chatAdapter.refreshSelectLast();
        // A message id passed as "forward_msg_id" is resent to this peer as soon as the screen
        // opens.
        String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        if (forwardMsgId != null) {
            forwardMessage(forwardMsgId);
        }
    }

    @Override
    protected void initViews() {
        tv_title.setText(userInfo.getBaseUserInfo().getName());
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title button opens the more menu. onClick recognises it by identity before its
        // id switch.
        rightView.setText("更多");
        rightView.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only image rows react. The posted event carries the tapped message.
                EMMessage message = chatAdapter.getItem(position);
                if (message.getType() == EMMessage.Type.IMAGE) {
                    de.greenrobot.event.EventBus.getDefault().post(new MessagesRefreshEvent(message));
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the list still scroll after the keyboard and panels are
                // closed.
                hideKeyboard();
                closePanels();
                return false;
            }
        });
        recordingContainer = findViewById(R.id.recording_container);
        micImage = (ImageView) findViewById(R.id.mic_image);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        inputEditText = (EmojiPasteEditText) findViewById(R.id.et_sendmessage);
        inputKeyboardMode = findViewById(R.id.btn_set_mode_keyboard);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
        sendButton = findViewById(R.id.btn_send);
        moreButton = findViewById(R.id.btn_more);
        tipDialog = (SlidingDrawer) findViewById(R.id.emoji_drawer);
        recordPermissionDialog = (SlidingDrawer) findViewById(R.id.plus_drawer);
        findViewById(R.id.iv_emoticons).setOnClickListener(new EmojiPanelClickListener(this));
        moreButton.setOnClickListener(new PlusPanelClickListener(this));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows the plus button and hides send. Typing one character swaps
                // them, and deleting it swaps them back.
                moreButton.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                sendButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        List<String> expressions = new ArrayList<>();
        // Names ee_1 to ee_35, followed by the delete key, make 36 cells in all.
        for (int i = 1; i <= 35; i++) {
            expressions.add("ee_" + i);
        }
        expressions.add("delete_expression");
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, expressions);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(expressionAdapter);
        gridView.setOnItemClickListener(new SmileItemClickListener(this, expressionAdapter));
        // Fourteen frames, so any index into the array must stay within 0 to 13.
        recordAnimFrames = new Drawable[]{getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14)};
        voiceRecorder = new VoiceRecorder(new ChatHandler(this));
        // Voice messages are driven entirely by this touch listener, not by clicks.
        pressToSpeakButton.setOnTouchListener(new VoiceTouchListener());

        View menu = LayoutInflater.from(this).inflate(R.layout.hx_popup_chat_more, null);
        // Focusable and given a background drawable, so a touch outside the menu dismisses it.
        moreMenuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menu.findViewById(R.id.tv_identity).setOnClickListener(new IdentityClickListener(this));
        menu.findViewById(R.id.tv_private_service).setOnClickListener(new ProfileClickListener(this));
        menu.findViewById(R.id.tv_empty_history).setOnClickListener(new EmptyHistoryClickListener(this));
        // The blacklist entry reuses this activity's onClick, which dismisses the popup before
        // acting.
        menu.findViewById(R.id.tv_blacklist).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == rightView) {
            moreMenuPopup.showAsDropDown(rightView);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                // Sends the raw input text; sendTextMessage skips empty text.
                sendTextMessage(inputEditText.getText().toString());
                break;
            case R.id.btn_take_picture:
                // Each plus-panel action closes the panel before acting.
                recordPermissionDialog.close();
                takePhoto();
                break;
            case R.id.btn_picture:
                recordPermissionDialog.close();
                // Up to five photos. They come back in onActivityResult, and each is sent as its
                // own image message.
                ActivityLauncher.pickPhotosWithMax(this, REQUEST_PICK_PHOTOS, 5);
                break;
            case R.id.btn_location:
                recordPermissionDialog.close();
                sendCurrentLocation();
                break;
            case R.id.tv_blacklist:
                moreMenuPopup.dismiss();
                addToBlacklist(chatTargetId);
                break;
            default:
                break;
        }
    }

    void closePanels() {
        tipDialog.close();
        recordPermissionDialog.close();
    }

    public void setModeVoice(View view) {
        hideKeyboard();
        closePanels();
        inputEditText.setVisibility(View.GONE);
        pressToSpeakButton.setVisibility(View.VISIBLE);
        // view is the voice button itself. It is hidden while the keyboard button takes its place.
        view.setVisibility(View.GONE);
        inputKeyboardMode.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
    }

    public void setModeKeyboard(View view) {
        // Ignored while the recording overlay is showing, so the input mode cannot change in the
        // middle of a recording.
        if (recordingContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        inputEditText.setVisibility(View.VISIBLE);
        pressToSpeakButton.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        // Send and plus are set from the text kept in the hidden input, the same way the text
        // watcher would set them.
        boolean empty = TextUtils.isEmpty(inputEditText.getText());
        moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Empties this conversation, here and in the chat SDK.
     */
    public void emptyHistory(View view) {
        // The SDK copy is cleared first, so the adapter's refresh finds nothing left to show.
        EMChatManager.getInstance().clearConversation(chatTargetId);
        chatAdapter.refresh();
    }

    /**
     * Adds the other user to the chat blacklist on a worker thread, with a progress dialog.
     */
    void addToBlacklist(String username) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.Is_moved_into_blacklist));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The blacklist call runs on a new plain thread, off the UI thread. The task receives the
        // dialog along with the activity and the user name.
        new Thread(new BlacklistAddTask(this, username, dialog)).start();
    }

    public void sendTextMessage(String content) {
        // An empty string sends nothing and leaves the input as it is. Whitespace-only text is
        // still sent.
        if (content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody(content));
            sendMessage(message);
            // Cleared after the message is queued. Through the watcher, this also swaps the send
            // button back to plus.
            inputEditText.setText("");
        }
    }

    private void sendVoiceMessage(String filePath, int length) {
        // A recording whose file no longer exists sends nothing.
        if (new File(filePath).exists()) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
            message.addBody(new VoiceMessageBody(new File(filePath), length));
            sendMessage(message);
        }
    }

    private void sendImageMessage(String filePath) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(new File(filePath)));
        sendMessage(message);
    }

    /**
     * Sends the next location fix as a location message (its address is the coordinates).
     */
    private void sendCurrentLocation() {
        // Stopping the previous client first means a second tap replaces a pending request rather
        // than adding another one.
        if (locationClient != null) {
            locationClient.stop();
        }
        final LocationClient client = new LocationClient(getApplicationContext());
        locationClient = client;
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering and stopping on the first fix gives one message per request. For
                // example, a fix at 31.2, 121.5 is sent with the address text "31.2,121.5".
                client.unRegisterLocationListener(this);
                client.stop();
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
                message.addBody(new LocationMessageBody(location.getLatitude() + "," + location.getLongitude(),
                        location.getLatitude(), location.getLongitude()));
                sendMessage(message);
            }
        });
        // Started only after the listener is registered, so the first fix is not missed.
        locationClient.start();
    }

    /**
     * Addresses the message to the other user with the sender's uid, name, avatar and gender,
     * adds it to the conversation and sends it; the list is redrawn when the send ends. The first
     * message of a conversation also tells the server that this user talks to the other one.
     */
    private void sendMessage(EMMessage message) {
        // Checked before this message is added, so the talk status goes out only for a
        // conversation's first message.
        if (conversation.getAllMessages().isEmpty()) {
            sendTalkStatus();
        }
        // The chat is recorded with the server on every send, not just the first.
        recordChat();
        // Addressed to the md5 chat id, not the uid; the uid travels in the attributes.
        message.setReceipt(chatTargetId);
        LoginUser user = MYApplication.getInstance().getLoginUser();
        message.setAttribute("uid", user.getUid());
        message.setAttribute("nick_name", user.getName());
        message.setAttribute("headphoto", user.getAvatar());
        message.setAttribute("gender", user.getGender());
        // Added and shown before the send completes, so the message appears at once while the SDK
        // sends it.
        conversation.addMessage(message);
        chatAdapter.refreshSelectLast();
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK calls back off the UI thread, so the redraw is moved onto it. Success
                // and failure both redraw, so the row shows its final status.
                runOnUiThread(new ChatRefreshTask(ChatActivity.this));
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new ChatRefreshTask(ChatActivity.this));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Tells the opening screen that at least one message was sent.
        setResult(RESULT_OK);
    }

    private RequestParams buildChatParams() {
        // Both chat calls send the same three fields: the login token, the app version and the
        // peer's uid.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
        params.addBodyParameter("version", AppConfig.getVersion());
        params.addBodyParameter("to_uid", userInfo.getBaseUserInfo().getUid());
        return params;
    }

    private void sendTalkStatus() {
        HttpUtil.postWithCallback(AppConfig.buildApiUrl("/user/talk_status"), buildChatParams(), new SendTalkStatusListener(this), 1);
    }

    private void recordChat() {
        HttpUtil.postWithCallback(AppConfig.buildApiUrl("/user/record_chat"), buildChatParams(), new RecordChatListener(this), 1);
    }

    /**
     * Sends again, to this user, the text or image of the message with that id.
     */
    protected void forwardMessage(String forwardMsgId) {
        EMMessage forwardMsg = EMChatManager.getInstance().getMessage(forwardMsgId);
        // Only text and image messages are forwarded, and any other type is ignored. An image with
        // no local file is skipped.
        if (forwardMsg.getType() == EMMessage.Type.TXT) {
            sendTextMessage(((TextMessageBody) forwardMsg.getBody()).getMessage());
        } else if (forwardMsg.getType() == EMMessage.Type.IMAGE) {
            String filePath = ((ImageMessageBody) forwardMsg.getBody()).getLocalUrl();
            if (filePath != null) {
                sendImageMessage(filePath);
            }
        }
    }

    public void takePhoto() {
        if (!SdCardUtils.isSdcardExist()) {
            Toast.makeText(getApplicationContext(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // Named from the uid and the time in milliseconds with no separator. For example, uid 42
        // at 1700000000000 gives 421700000000000.jpg.
        cameraFile = new File(com.mt.marryyou.storage.Constants.IMG_TMP_DIR, MYApplication.getInstance().getLoginUser().getUid()
                + System.currentTimeMillis() + ".jpg");
        // The directory is created first, so the camera app has somewhere to write.
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraFile)), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, including the payment screen's, is dropped here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera can return OK without writing, so the file's existence is checked before
            // sending.
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_PICK_PHOTOS) {
            if (data != null && data.getExtras() != null) {
                // The picker returns the chosen photos under "photos". Each is sent from its
                // original path, in pick order.
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos != null) {
                    for (PhotoModel photo : photos) {
                        sendImageMessage(photo.getOriginalPath());
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PAY) {
            String result = data.getExtras().getString("pay_result");
            // Only "fail" is reported, as error_msg and extra_msg joined by a dash, for example
            // "x-y". Any other result stays silent.
            if ("fail".equals(result)) {
                ToastUtils.showToast(this, data.getExtras().getString("error_msg") + "-" + data.getExtras().getString("extra_msg"));
            }
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage) event.getData();
                // A message from the open peer is marked read, redrawn on the UI thread and
                // answered with a tone. A message from anyone else only raises a notification.
                if (chatTargetId.equals(message.getFrom())) {
                    conversation.markAllMessagesAsRead();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.refreshSelectLast();
                        }
                    });
                    ChatSession.getInstance().getNotifier().playTone(message);
                } else {
                    ChatSession.getInstance().getNotifier().notifyNewMessage(message);
                }
                break;
            }
            case EventDeliveryAck:
            case EventReadAck:
            case EventOfflineMessage:
                // Receipts and offline messages only change how rows look, so a redraw is enough.
                runOnUiThread(new ChatRefreshTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatSession.getInstance().getNotifier().reset();
        chatAdapter.refresh();
        // Registered in onResume and removed only in onStop, so events still arrive while the
        // screen is paused but visible.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the wake lock, stops any voice playback and throws away an
        // unfinished recording.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (VoicePlayer.isPlaying && VoicePlayer.currentPlayer != null) {
            VoicePlayer.currentPlayer.stopPlay();
        }
        if (voiceRecorder.isRecording()) {
            voiceRecorder.discardRecording();
            recordingContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, so no event reaches a stopped screen.
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A pending location request is stopped, so its listener cannot send after the screen is
        // gone.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. It leaves the screen only when both drawers are
        // closed.
        if (tipDialog.isOpened() || recordPermissionDialog.isOpened()) {
            closePanels();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without this extra also ends up finishing this screen and restarting with the
        // new intent. The same uid keeps the current screen.
        UserInfo other = (UserInfo) intent.getSerializableExtra("extra_key_user");
        // Another user's chat replaces this one.
        if (other != null && userInfo.getBaseUserInfo().getUid().equals(other.getBaseUserInfo().getUid())) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    // ---- HxMessageView

    /**
     * Opens the conversation's images at the message's one.
     */
    @Override
    public void showNewMessage(MessagesRefreshEvent event) {
        // Both lists are emptied before the background task runs, so the old browse does not mix
        // in. The two lists must stay index-aligned.
        selectedPhotos.clear();
        messageList.clear();
        showLoading();
        BackgroundExecutor.getInstance().execute(new ImageLoadTask(this, event.getMessage()));
    }

    @Override
    public void showNotification(ChatEvent event) {
    }

    @Override
    public void showVideoInvite(MessageStatusEvent event) {
        chatAdapter.refresh();
    }

    /**
     * A browsed image was seen: its message, if received and not yet acked, gets the read ack.
     */
    @Override
    public void showChatRoomEvent(MessageAckEvent event) {
        EMMessage message = messageList.get(event.getPosition());
        if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                // isAcked is set only after the ack call returns. A failed ack is therefore tried
                // again the next time the image is seen.
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast2(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        // Showing a message also ends any loading that is shown.
        hideLoading4();
    }

    @Override
    public void showLoading(boolean loading) {
        // The flag is ignored; the loading dialog is always shown.
        showLoadingDialog();
    }

    @Override
    public void showRefreshing() {
    }

    @Override
    public PaymentDetail getPaymentDetail(String type) {
        PaymentDetail paymentDetail = new PaymentDetail();
        // The action type goes in bankAccount, the login token in bankName and the peer's uid in
        // holder, the slots the power check reads.
        paymentDetail.setBankAccount(type);
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        paymentDetail.setHolder(userInfo.getBaseUserInfo().getUid());
        return paymentDetail;
    }

    /**
     * Every paid action is first sent for a payment check.
     */
    @Override
    public void showError(String action) {
        ((MatchmakerPresenter) presenter).submitRequest(getPaymentDetail(action));
    }

    /**
     * The check let the action through: "anth_identity" opens the other user's profile.
     */
    @Override
    public void showPayMessage(String action) {
        hideLoading4();
        // Only "anth_identity" leads anywhere. Any other allowed action just closes the loading.
        if ("anth_identity".equals(action)) {
            ActivityLauncher.startTaProfileFrom(this, userInfo, "ChatActivity");
        }
    }

    @Override
    public void showBalanceText(String message) {
        hideLoading4();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showPayStatus(int status) {
        // Pay status and balance take the same path: both ask the presenter for the package tip
        // for that status.
        showBalance(status);
    }

    @Override
    public void showBalance(int status) {
        ((MatchmakerPresenter) presenter).loadPaymentTip(status);
    }

    @Override
    public void showPaymentTip(PaymentTip paymentTip, String code) {
        hideLoading4();
        PaymentTipDialog paymentTipDialog = new PaymentTipDialog();
        paymentTipDialog.setListener(this);
        // The tip dialog gets everything through its arguments, including the server's error code.
        Bundle bundle = new Bundle();
        bundle.putString(PaymentTipDialog.KEY_TITLE, paymentTip.getTitle());
        bundle.putString(PaymentTipDialog.KEY_CONTENT, paymentTip.getContent());
        bundle.putString(PaymentTipDialog.KEY_PRICE, paymentTip.getPrice());
        bundle.putString(PaymentTipDialog.KEY_PKG_ID, paymentTip.getPkgId());
        bundle.putString(PaymentTipDialog.KEY_ERROR_CODE, code);
        bundle.putSerializable(PaymentTipDialog.KEY_VIP_PACKAGE, paymentTip.getVipPackageList());
        paymentTipDialog.setArguments(bundle);
        paymentTipDialog.show(getSupportFragmentManager(), "PaymentTipDialog");
    }

    @Override
    public void showWarning(String message) {
        hideLoading4();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void hideLoading2() {
        hideLoading4();
    }

    @Override
    public void setPayEnabled(boolean enabled) {
    }

    @Override
    public void onDetailClick(String price, String pkgId, ArrayList<Package> packages, String errorCode) {
        // A new dialog is created on every tap, and the field keeps only the latest one.
        paymentDialog = new PaymentDialog();
        paymentDialog.setPaymentListener(this);
        // The keys must be spelled exactly as PaymentDialog reads them.
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        bundle.putSerializable("args_vip_package", packages);
        bundle.putString("agrs_error_code", errorCode);
        bundle.putString("pkg_id", pkgId);
        paymentDialog.setArguments(bundle);
        paymentDialog.show(getSupportFragmentManager(), "PaymentDialog");
    }

    @Override
    public void onOrderCreated(String orderBody, String orderCode) {
        // The order body goes to the payment screen. Its answer comes back under REQUEST_CODE_PAY.
        ActivityLauncher.startWxPayEntryForResult(this, orderBody, REQUEST_CODE_PAY);
    }

    @Override
    public void onPayError(String message) {
        // Payment errors reuse showToast, which also hides the loading.
        showToast(message);
    }

    /**
     * Press to record, release to send; releasing above the button drops the recording.
     */
    class VoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without an SD card nothing is recorded, and returning false lets the touch
                    // go.
                    if (!SdCardUtils.isSdcardExist()) {
                        Toast.makeText(ChatActivity.this, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    try {
                        v.setPressed(true);
                        // The wake lock keeps the screen on while the button is held. Any playing
                        // voice is stopped so that playback and recording do not overlap.
                        wakeLock.acquire();
                        if (VoicePlayer.isPlaying && VoicePlayer.currentPlayer != null) {
                            VoicePlayer.currentPlayer.stopPlay();
                        }
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(R.string.move_up_to_cancel);
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        // Records under the chat id. If starting fails, the catch undoes the
                        // pressed state, wake lock, recorder and overlay set up above.
                        voiceRecorder.startRecording(null, chatTargetId, getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        voiceRecorder.discardRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                        Toast.makeText(ChatActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A negative y means the finger is above the button's top edge, where the hint
                    // switches to release-to-cancel.
                    if (event.getY() < 0) {
                        recordingHint.setText(R.string.release_to_cancel);
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(R.string.move_up_to_cancel);
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    // Releasing above the button discards the recording: y = -20 cancels, while y
                    // = 5 sends.
                    if (event.getY() < 0) {
                        voiceRecorder.discardRecording();
                    } else {
                        int length = voiceRecorder.stopRecoding();
                        // A positive length is sent. -1011 gets its own toast, and zero or any
                        // other negative value counts as too short.
                        if (length > 0) {
                            sendVoiceMessage(voiceRecorder.getVoiceFilePath(), length);
                        } else if (length == -1011) {
                            Toast.makeText(getApplicationContext(), R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                default:
                    // Any other action, such as a cancel from the system, drops the recording and
                    // hides the overlay.
                    recordingContainer.setVisibility(View.INVISIBLE);
                    voiceRecorder.discardRecording();
                    return false;
            }
        }
    }
}
